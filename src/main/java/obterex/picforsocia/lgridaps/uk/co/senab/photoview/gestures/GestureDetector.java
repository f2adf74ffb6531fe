/*
 * Touch detector contract: consumes motion events, reports whether scaling is active, and feeds
 * gestures to a listener.
 */
package obterex.picforsocia.lgridaps.uk.co.senab.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean isScaling();

	boolean onTouchEvent(MotionEvent ev);

	void setOnGestureListener(OnGestureListener listener);

}
