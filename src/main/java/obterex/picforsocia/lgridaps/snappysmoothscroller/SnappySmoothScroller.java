/*
 * Changes LinearSmoothScroller in three places: every seek step takes the same time however far it
 * goes, onTargetFound replaces the final action with one move toward the chosen spot, and
 * calculateDtToFit picks that spot from snapType inside a box narrowed by the paddings. The fields
 * are package-private so that SnappyLinearLayoutManager can fill them in before the scroll starts.
 */
package obterex.picforsocia.lgridaps.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls to a position and stops with its item where the snap type says, inside the snap
 * paddings. Each seek step while the item is not laid out takes seekDuration, and the last move
 * takes snapDuration along snapInterpolator.
 */
public class SnappySmoothScroller extends LinearSmoothScroller {

    /**
     * Lets the scroller ask for the direction to a position without holding a layout manager
     * itself.
     */
    public interface ScrollVectorDetector {
        PointF computeScrollVectorForPosition(int targetPosition);
    }

    private final ScrollVectorDetector scrollVectorDetector;
    SnapType snapType = SnapType.VISIBLE;
    Interpolator snapInterpolator = new DecelerateInterpolator();
    int snapPaddingStart;
    int snapPaddingEnd;
    int snapDuration = 250;
    int seekDuration = 100;

    public SnappySmoothScroller(Context context, ScrollVectorDetector scrollVectorDetector) {
        super(context);
        this.scrollVectorDetector = scrollVectorDetector;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return scrollVectorDetector.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        // calculateDxToMakeVisible and calculateDyToMakeVisible go through the overridden
        // calculateDtToFit, where snapType decides and the preference passed here is not used.
        int dx = calculateDxToMakeVisible(targetView, SNAP_TO_ANY);
        int dy = calculateDyToMakeVisible(targetView, SNAP_TO_ANY);
        // Negated because the calculated value is how far the view must shift, while the action
        // takes a scroll amount, which moves the content the opposite way.
        action.update(-dx, -dy, snapDuration, snapInterpolator);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        // dx is ignored, so a short and a long seek step both take seekDuration.
        return seekDuration;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: a box of 0 to 1000 with 16 px padding on each side becomes 16 to 984; for
        // CENTER, a view at 200 to 400 gets (16 + 984) / 2 - (200 + 400) / 2 = 500 - 300 = 200.
        boxStart += snapPaddingStart;
        boxEnd -= snapPaddingEnd;
        switch (snapType) {
            case START:
                return boxStart - viewStart;
            case END:
                return boxEnd - viewEnd;
            case CENTER:
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            default:
                // VISIBLE falls back to the base class with SNAP_TO_ANY, which moves the view only
                // as far as needed to bring it inside the padded box.
                return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, SNAP_TO_ANY);
        }
    }
}
