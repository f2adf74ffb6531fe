/*
 * LinearLayout whose height is tied to its width at a 4:3 ratio rather than to the height its
 * parent offers.
 */
package obterex.picforsocia.lgridaps.views;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec takes the width spec's mode and three quarters of its size. Children
        // are measured with that result.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 400 gives 400 - 100 = 300, and width 401 gives 401 - 100 = 301, because
        // only the quarter is rounded down.
        int height = MeasureSpec.makeMeasureSpec(width - (width / 4), MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, height);
        // Setting the measured size after super.onMeasure overrides the layout's own result, so
        // children cannot make it taller than the derived height.
        setMeasuredDimension(widthMeasureSpec, height);
    }
}
