/*
 * LinearLayout that is measured as a square from its width and keeps a checked flag; each change
 * to the flag animates the background between two color resources. setChecked flips the flag and
 * then calls setColor, which reads the flag to choose the direction of the animation, so the flag
 * must change before the colors are picked.
 */
package obterex.picforsocia.lgridaps.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import obterex.picforsocia.lgridaps.R;

public class SquareFrameLayout extends LinearLayout {
    boolean checked;

    public SquareFrameLayout(Context context) {
        super(context);
        checked = false;
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        checked = false;
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checked = false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        checked = false;
    }

    public boolean isChecked() {
        return checked;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are first measured with the real specs, then both measured dimensions are
        // replaced by the width spec, so the height follows the width.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Each call toggles checked and animates the background to the new state.
     */
    public void setChecked() {
        this.checked = !checked;
        setColor();
    }
    public void setColor(){
        try {
            // When checked, the background animates from g_end to g_start; when unchecked, from
            // g_start to g_end. Each animation runs 250 ms, with ArgbEvaluator blending the two
            // colors.
            final int startColor = ContextCompat.getColor(getContext(), !isChecked() ? R.color.g_start : R.color.g_end);
            final int stopColor = ContextCompat.getColor(getContext(), !isChecked() ? R.color.g_end : R.color.g_start);
            final ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, stopColor);
            animator.setDuration(250);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setBackgroundColor((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
        catch (Exception e){
            // If building or starting the animation throws, the background jumps straight to the
            // color the animation would have ended on.
            setBackgroundColor(ContextCompat.getColor(getContext(), !checked ? R.color.g_end : R.color.g_start));
        }
    }
}
