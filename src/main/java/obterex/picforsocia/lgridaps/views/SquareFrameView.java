/*
 * FrameLayout that sizes itself as a square whose side comes from the width measure spec, ignoring
 * the height spec its parent passes.
 */
package obterex.picforsocia.lgridaps.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameView extends FrameLayout {
    public SquareFrameView(@NonNull Context context) {
        super(context);
    }

    public SquareFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareFrameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec too means children are measured against a
        // square area, not against the parent's height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Setting the measured size after super.onMeasure overrides whatever the frame computed
        // from its children.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
