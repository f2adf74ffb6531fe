/*
 * Supplies the scroll direction a snapping smooth scroller needs in order to reach an adapter
 * position in a StaggeredGridLayoutManager. It compares the target with the adapter position of
 * the first attached child and flips the result for reverse layout. It then puts the sign on the x
 * axis or the y axis, depending on the orientation.
 */
package obterex.picforsocia.lgridaps.snappysmoothscroller;

import android.graphics.PointF;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class StaggeredGridLayoutScrollVectorDetector implements SnappySmoothScroller.ScrollVectorDetector
{
    private StaggeredGridLayoutManager layoutManager;

    public StaggeredGridLayoutScrollVectorDetector(StaggeredGridLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int target)
    {
        final int direction = calculateScrollDirectionForPosition(target);
        if (direction == 0)
            return null;

        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.HORIZONTAL)
            return new PointF(direction, 0);
        else
            return new PointF(0, direction);
    }

    private int calculateScrollDirectionForPosition(int target)
    {
        // With no children attached, the scroll goes toward the start: -1 normally and 1 in
        // reverse layout.
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0)
            // We should start at the first position
            return layoutManager.getReverseLayout() ? 1 : -1;
        else
            return (target < getFirstChildPosition()) == layoutManager.getReverseLayout() ? 1 : -1;
    }

    private int getFirstChildPosition()
    {
        // Uses the adapter position of the child at index 0 as the reference, and falls back to 0
        // when nothing is attached.
        if (layoutManager.getChildCount() == 0)
            return 0;
        else
            return layoutManager.getPosition(layoutManager.getChildAt(0));
    }
}
