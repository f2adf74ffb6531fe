/*
 * Defines the settings a layout manager exposes to control snap scrolling: the snap alignment, the
 * interpolator, the start and end padding, and the durations in milliseconds for snapping and for
 * seeking.
 */
package obterex.picforsocia.lgridaps.snappysmoothscroller;

import android.view.animation.Interpolator;

public interface SnappyLayoutManager
{
    void setSnapInterpolator(Interpolator interpolator);

    void setSnapType(SnapType snapType);

    void setSnapPaddingStart(int padding);

    void setSnapPaddingEnd(int padding);

    void setSnapPadding(int padding);

    void setSnapDuration(int milliseconds);

    void setSeekDuration(int milliseconds);
}
