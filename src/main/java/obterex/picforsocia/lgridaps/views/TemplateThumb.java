/*
 * Draws a small preview of a template as a grid of three columns and up to three rows, each cell
 * filled with one of two colors, with white dividing lines only after displayLines(true).
 * setTemplateBean parses the template's comma-separated matrix into cellStates and takes the row
 * count from the bean. setViewWidth sets the cell size and setViewHeight the length of the
 * vertical lines. onDraw reads all of these and draws nothing until a bean is set.
 */
package obterex.picforsocia.lgridaps.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;

public class TemplateThumb extends View {
    /**
     * 1 where the matrix token was 0, otherwise 0. Unlike TemplateCell, here a 1 paints
     * selectedColor and a 0 paints normalColor.
     */
    int[] cellStates;
    private float cellHeight;
    private float cellWidth;
    private Paint blackPaint = new Paint();
    TemplateBean templateBean = null;
    int viewWidth = -1;
    int viewHeight = -1;
    int selectedColor = -1;
    int normalColor = -1;
    boolean showLines = false;
    int numRows = 3;
    int strokeWidth = 4;

    public TemplateThumb(Context context) {
        this(context, null);
    }

    public TemplateThumb(Context context, AttributeSet attrs) {
        super(context, attrs);
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void displayLines(boolean paramBoolean)
    {
        this.showLines = paramBoolean;
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        if (this.templateBean != null) {
            paramCanvas.save();
            // The shift is strokeWidth / 6 in integer math, so the default stroke of 4 moves
            // nothing, while a stroke of 12 moves the grid by 2 pixels.
            paramCanvas.translate(this.strokeWidth / 6, this.strokeWidth / 6);
            paramCanvas.save();
            // cellStates must have at least three entries for every row drawn here.
            if (this.numRows > 0) {
                this.blackPaint.setColor(cellStates[0] == 1 ? selectedColor : normalColor);
                // Each cell starts at its grid corner, and its right and bottom edges are pulled
                // in by strokeWidth / 3, which is 1 for the default 4. This leaves a gap to the
                // right of and below every cell.
                paramCanvas.drawRect(0.0f, 0.0f, cellWidth - this.strokeWidth / 3, this.cellHeight - this.strokeWidth / 3, this.blackPaint);
                this.blackPaint.setColor(cellStates[1] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(this.cellWidth, 0.0f, this.cellWidth * 2 - this.strokeWidth / 3, this.cellHeight - this.strokeWidth / 3, this.blackPaint);
                this.blackPaint.setColor(cellStates[2] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(this.cellWidth * 2, 0.0f, this.cellWidth * 3 - this.strokeWidth / 3, this.cellHeight - this.strokeWidth / 3, this.blackPaint);
            }
            if (this.numRows > 1) {
                this.blackPaint.setColor(cellStates[3] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(0.0f, this.cellHeight, this.cellWidth - this.strokeWidth / 3, this.cellHeight * 2 - this.strokeWidth / 3, this.blackPaint);
                this.blackPaint.setColor(cellStates[4] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(this.cellWidth, this.cellHeight, this.cellWidth * 2 - this.strokeWidth / 3, this.cellHeight * 2 - this.strokeWidth / 3, this.blackPaint);
                this.blackPaint.setColor(cellStates[5] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(this.cellWidth * 2, this.cellHeight, this.cellWidth * 3 - this.strokeWidth / 3, this.cellHeight * 2 - this.strokeWidth / 3, this.blackPaint);
            }
            if (this.numRows > 2) {
                this.blackPaint.setColor(cellStates[6]  == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(0.0f, this.cellHeight * 2, this.cellWidth - this.strokeWidth / 3, this.cellHeight * 3 - this.strokeWidth / 3, this.blackPaint);
                this.blackPaint.setColor(cellStates[7] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(this.cellWidth, this.cellHeight * 2, this.cellWidth * 2 - this.strokeWidth / 3, this.cellHeight * 3 - this.strokeWidth / 3, this.blackPaint);
                this.blackPaint.setColor(cellStates[8] == 1 ? this.selectedColor : this.normalColor);
                paramCanvas.drawRect(this.cellWidth * 2, this.cellHeight * 2, this.cellWidth * 3 - this.strokeWidth / 3, this.cellHeight * 3 - this.strokeWidth / 3, this.blackPaint);
            }
            if (this.showLines) {
                this.blackPaint.setColor(Color.WHITE);
                this.blackPaint.setStrokeWidth(this.strokeWidth);
                // Lines use the paint's stroke width. The two vertical lines always split the
                // three columns, and numRows - 1 horizontal lines split the rows.
                for (int k = 1; k < 3; k++) {
                    paramCanvas.drawLine(k * this.cellWidth, 0.0f, k * this.cellWidth, this.viewHeight, this.blackPaint);
                }
                for (int j = 1; j < this. numRows; j++) {
                    paramCanvas.drawLine(0.0f, j * this.cellHeight, this.viewWidth, j * this.cellHeight, this.blackPaint);
                }
            }
        }
    }

    public void isThumb(boolean paramBoolean)
    {
    }

    public void setNormalColor(int paramInt)
    {
        this.normalColor = paramInt;
    }

    public void setNumRows(int paramInt)
    {
        this.numRows = paramInt;
    }

    public void setSelectedColor(int paramInt)
    {
        this.selectedColor = paramInt;
    }

    public void setStrokeWidth(int paramInt)
    {
        this.strokeWidth = paramInt;
    }

    public void setTemplateBean(TemplateBean paramTemplateBean) {
        this.templateBean = paramTemplateBean;
        // Integer.parseInt throws NumberFormatException on any token that is not a whole number.
        String[] tokens = this.templateBean.getMatrix().split(",");
        this.cellStates = new int[tokens.length];
        // The bean's row count replaces anything set through setNumRows.
        this.numRows = paramTemplateBean.getNumber_of_row();

        for (int i = 0; i < tokens.length; i++) {
            this.cellStates[i] = (Integer.parseInt(tokens[i]) == 0 ? 1 : 0);
        }
    }

    public void setViewHeight(int paramInt)
    {
        this.viewHeight = paramInt;
    }

    public void setViewWidth(int paramInt)
    {
        this.viewWidth = paramInt;
        // Cell width and height are both a third of the width, rounded down before the conversion
        // to float: 150 gives 50, and 151 also gives 50.
        this.cellWidth = (paramInt / 3);
        this.cellHeight = (paramInt / 3);
    }
}
