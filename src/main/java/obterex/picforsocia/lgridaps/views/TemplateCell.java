/*
 * Draws a template as a grid of three columns and up to three rows of square cells, each filled
 * with one of two colors, with optional white dividing lines, and can export the drawing as a
 * bitmap. setTemplateBean turns the template's comma-separated matrix into cellStates and builds
 * rectList from the current cell size, so setViewWidth must be called first. onDraw then reads
 * cellStates, numRows and the two colors. getViewBitmap redraws without lines into the drawing
 * cache and crops the result to the configured view size.
 */
package obterex.picforsocia.lgridaps.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;

public class TemplateCell extends View {
    /**
     * One entry per matrix token: 1 where the token was 0, otherwise 0. A 1 paints normalColor and
     * a 0 paints selectedColor.
     */
    int[] cellStates;
    RectF rect;
    /**
     * Unpadded bounds of each cell, three per row in row-major order, rebuilt by setTemplateBean.
     */
    ArrayList<RectF> rectList;
    private float cellHeight;
    private float cellWidth;
    private Paint blackPaint = new Paint();
    TemplateBean templateBean = null;
    /**
     * Both stay -1 until set; getViewBitmap crops to them and the lines in onDraw span them.
     */
    int viewWidth = -1;
    int viewHeight = -1;
    int normalColor = -1;
    int selectedColor = -1;
    boolean showLines = false;
    /**
     * Cells are drawn for at most three rows; values above three add no more cells.
     */
    int numRows = 3;
    int strokeWidth = 4;
    boolean showColor = true;
    boolean lineShow = true;

    public TemplateCell(Context context) {
        this(context, null);
    }

    public TemplateCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void displayLines(boolean paramBoolean) {
        this.showLines = paramBoolean;
    }

    public ArrayList<RectF> getRectList() {
        return this.rectList;
    }

    /**
     * Lines are turned off before buildDrawingCache, which renders the view at that point, so the
     * export holds cells only; afterwards lines are turned back on and a redraw is requested.
     * viewWidth and viewHeight must be positive and fit inside the cache, or Bitmap.createBitmap
     * throws.
     */
    public Bitmap getViewBitmap() {
        setLineShow(false);
        invalidate();
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        // The cache is copied to an immutable ARGB_8888 bitmap before cropping, so the result does
        // not depend on the cache that is destroyed next.
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false), 0, 0, viewWidth, viewHeight);

        destroyDrawingCache();
        setLineShow(true);
        invalidate();
        return bitmap;
    }

    public boolean isLineShow() {
        return this.lineShow;
    }

    public boolean isShowColor() {
        return this.showColor;
    }

    @Override
    public void onDraw(Canvas paramCanvas) {
        if (this.templateBean != null) {
            // Cells are inset by half the stroke on the sides that face a neighbour, so the white
            // lines fall in the gaps. With stroke 4 and cells of 100, the first cell spans 0 to 98
            // and the second 102 to 198. Only the bottom-right cell keeps its outer right and
            // bottom edges.
            int halfStroke = this.strokeWidth / 2;
            if (isShowColor()) {
                // cellStates must hold at least three entries for every row drawn, or indexing
                // past its end throws.
                if (this.numRows > 0) {
                    this.blackPaint.setColor(cellStates[0] == 1 ? normalColor : selectedColor);
                    paramCanvas.drawRect(0f, 0f, cellWidth - halfStroke, this.cellHeight - halfStroke, this.blackPaint);
                    this.blackPaint.setColor(cellStates[1] == 1 ? normalColor : selectedColor);
                    paramCanvas.drawRect(cellWidth + halfStroke, 0f, cellWidth * 2 - halfStroke, this.cellHeight - halfStroke, this.blackPaint);
                    this.blackPaint.setColor(cellStates[2] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(cellWidth * 2 + halfStroke, 0f, cellWidth * 3 - halfStroke, this.cellHeight - halfStroke, this.blackPaint);
                }
                if (this.numRows > 1) {
                    this.blackPaint.setColor(cellStates[3] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(0f, this.cellHeight + halfStroke, this.cellWidth - halfStroke, this.cellHeight * 2 - halfStroke, this.blackPaint);
                    this.blackPaint.setColor(cellStates[4] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(this.cellWidth + halfStroke, this.cellHeight + halfStroke, this.cellWidth * 2 - halfStroke, this.cellHeight * 2 - halfStroke, this.blackPaint);
                    this.blackPaint.setColor(cellStates[5] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(this.cellWidth * 2 + halfStroke, this.cellHeight + halfStroke, this.cellWidth * 3 - halfStroke, this.cellHeight * 2 - halfStroke, this.blackPaint);
                }
                if (this.numRows > 2) {
                    this.blackPaint.setColor(this.cellStates[6] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(0f, this.cellHeight * 2 + halfStroke, this.cellWidth - halfStroke, this.cellHeight * 3 - halfStroke, this.blackPaint);
                    this.blackPaint.setColor(this.cellStates[7] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(this.cellWidth + halfStroke, this.cellHeight * 2 + halfStroke, this.cellWidth * 2 - halfStroke, this.cellHeight * 3 - halfStroke, this.blackPaint);
                    this.blackPaint.setColor(this.cellStates[8] == 1 ? this.normalColor : this.selectedColor);
                    paramCanvas.drawRect(this.cellWidth * 2 + halfStroke, this.cellHeight * 2 + halfStroke, this.cellWidth * 3, this.cellHeight * 3, this.blackPaint);
                }
            }
            if (isLineShow()) {
                this.blackPaint.setColor(Color.WHITE);
                this.blackPaint.setStrokeWidth(this.strokeWidth);
                // Two vertical lines always split the three columns over the full viewHeight, and
                // numRows - 1 horizontal lines split the rows, so three rows get two lines.
                for (int k = 1; k < 3; k++) {
                    paramCanvas.drawLine(k * this.cellWidth, 0.0F, k * this.cellWidth, this.viewHeight, this.blackPaint);
                }
                for (int j = 1; j < this.numRows; j++) {
                    paramCanvas.drawLine(0.0F, j * this.cellHeight, this.viewWidth, j * this.cellHeight, this.blackPaint);
                }
            }
        }
    }

    public void setLineShow(boolean paramBoolean) {
        this.lineShow = paramBoolean;
    }

    public void setNormalColor(int paramInt) {
        this.normalColor = paramInt;
    }

    public void setNumRows(int paramInt) {
        this.numRows = paramInt;
    }

    public void setSelectedColor(int paramInt) {
        this.selectedColor = paramInt;
    }

    public void setShowColor(boolean paramBoolean) {
        this.showColor = paramBoolean;
    }

    public void setStrokeWidth(int paramInt) {
        this.strokeWidth = paramInt;
    }

    public void setTemplateBean(TemplateBean paramTemplateBean) {
        this.templateBean = paramTemplateBean;
        this.rectList = new ArrayList<>();
        this.rect = new RectF();

        // Integer.parseInt throws on any token that is not a whole number, including a token with
        // spaces around the commas.
        String[] tokens = this.templateBean.getMatrix().split(",");
        this.cellStates = new int[tokens.length];

        int i = 0;
        while (i < tokens.length) {
            this.cellStates[i] = (Integer.parseInt(tokens[i]) == 0 ? 1 : 0);
            i++;
        }
        // The row count is read from the bean, replacing any value given through setNumRows.
        this.numRows = paramTemplateBean.getNumber_of_row();

        this.rectList.clear();
        if (this.numRows > 0) {
            // These rects use cellWidth and cellHeight as they are at this moment; if setViewWidth
            // has not run yet, they have zero size.
            this.rectList.add(new RectF(0.0F, 0.0F, this.cellWidth, this.cellHeight));
            this.rectList.add(new RectF(this.cellWidth, 0.0F, this.cellWidth * 2, this.cellHeight));
            this.rectList.add(new RectF(this.cellWidth * 2, 0.0F, this.cellWidth * 3, this.cellHeight));
        }
        if (this.numRows > 1) {
            this.rectList.add(new RectF(0.0F, this.cellHeight, this.cellWidth, this.cellHeight * 2));
            this.rectList.add(new RectF(this.cellWidth, this.cellHeight, this.cellWidth * 2, this.cellHeight * 2));
            this.rectList.add(new RectF(this.cellWidth * 2, this.cellHeight, this.cellWidth * 3, this.cellHeight * 2));
        }
        if (this.numRows > 2) {
            this.rectList.add(new RectF(0.0F, this.cellHeight * 2, this.cellWidth, this.cellHeight * 3));
            this.rectList.add(new RectF(this.cellWidth, this.cellHeight * 2, this.cellWidth * 2, this.cellHeight * 3));
            this.rectList.add(new RectF(this.cellWidth * 2, this.cellHeight * 2, this.cellWidth * 3, this.cellHeight * 3));
        }
    }

    public void setViewHeight(int paramInt) {
        this.viewHeight = paramInt;
    }

    public void setViewWidth(int paramInt) {
        this.viewWidth = paramInt;
        // Cells are square, a third of the width rounded down by integer division: 300 gives 100,
        // and 301 also gives 100. The view height plays no part in the cell size.
        this.cellWidth = paramInt / 3;
        this.cellHeight = paramInt / 3;
    }

    public void isThumb(boolean paramBoolean) {
    }
}
