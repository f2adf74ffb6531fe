/*
 * Keeps the snap settings in plain fields that the setters overwrite, and reads them only when
 * smoothScrollToPosition runs. Each call builds a fresh SnappySmoothScroller, copies the current
 * values into it and aims it at the position, so a setting changed later affects only later
 * scrolls, not one already running. The scroller asks for the direction to its target through a
 * ScrollVectorDetector, which this manager answers with LinearLayoutManager's own
 * computeScrollVectorForPosition.
 */
package obterex.picforsocia.lgridaps.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * A LinearLayoutManager whose smoothScrollToPosition snaps the item as set here.
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager implements SnappyLayoutManager {
    /**
     * These defaults match SnappySmoothScroller's field defaults: VISIBLE snap, a decelerating
     * last move, no padding, 250 ms for the snap and 100 ms per seek step.
     */
    private SnapType snapType = SnapType.VISIBLE;
    private Interpolator snapInterpolator = new DecelerateInterpolator();
    private int snapPaddingStart;
    private int snapPaddingEnd;
    private int snapDuration = 250;
    private int seekDuration = 100;

    public SnappyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void setSnapInterpolator(Interpolator interpolator) {
        snapInterpolator = interpolator;
    }

    @Override
    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    @Override
    public void setSnapPaddingStart(int padding) {
        snapPaddingStart = padding;
    }

    @Override
    public void setSnapPaddingEnd(int padding) {
        snapPaddingEnd = padding;
    }

    @Override
    public void setSnapPadding(int padding) {
        // Sets both sides at once; a later start or end setter then overrides just its own side.
        snapPaddingStart = padding;
        snapPaddingEnd = padding;
    }

    @Override
    public void setSnapDuration(int milliseconds) {
        snapDuration = milliseconds;
    }

    @Override
    public void setSeekDuration(int milliseconds) {
        seekDuration = milliseconds;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The detector delegates back to this manager, so the scroll direction follows this
        // manager's orientation and layout.
        SnappySmoothScroller scroller = new SnappySmoothScroller(recyclerView.getContext(), new SnappySmoothScroller.ScrollVectorDetector() {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        });
        scroller.snapType = snapType;
        scroller.snapInterpolator = snapInterpolator;
        scroller.snapPaddingStart = snapPaddingStart;
        scroller.snapPaddingEnd = snapPaddingEnd;
        scroller.snapDuration = snapDuration;
        scroller.seekDuration = seekDuration;
        // The target must be set before startSmoothScroll, which begins moving toward it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
