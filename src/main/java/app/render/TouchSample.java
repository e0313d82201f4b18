package app.render;

import android.graphics.PointF;

/**
 * Stores a touch point and timestamp.
 */
class TouchSample {
	final SwipeTouchListener owner;
	PointF point;
	long time;
	
	/**
	 * time is in milliseconds from System.currentTimeMillis, as recorded by SwipeTouchListener.
	 */
	TouchSample(SwipeTouchListener owner, PointF point, long time) {
		this.owner = owner;
		this.point = point;
		this.time = time;
	}
}
