/*
 * Turns raw touch events into gesture callbacks. With one finger (state 1), each move compares the
 * current point to the oldest sample inside sampleWindowMs, reports drag amounts, and may fire a
 * horizontal, vertical or diagonal swipe. A second finger starting at least 10 px away switches to
 * pinch mode (state 2), where finger spread drives a zoom value clamped to 0..1. Release reports a
 * tap for short, nearly still touches. Exceptions are logged and every event is consumed.
 */
package app.render;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Translates touch events into swipe, drag, tap and pinch-zoom callbacks.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {

	public abstract void onHorizontalSwipe(boolean isLeft);
	public abstract void onHorizontalDrag(boolean isLeft, float amount);
	public abstract void onVerticalSwipe(boolean isUp);
	public abstract void onVerticalDrag(boolean isUp, float amount);
	public abstract void onDrag(float deltaX, float deltaY);
	public abstract void onMove(float x, float y);
	public abstract void onDiagonalSwipe(boolean isLeft, boolean isUp);
	public abstract void onMoveDelta(float x, float y, float dx, float dy);
	public abstract void onTap(float x, float y);
	public abstract void onZoom(float amount);
	public abstract void onPointerUp(float x, float y);
	public abstract void onRelease(float x, float y);
	public abstract void onPinchStart(float x, float y);
	public abstract void onDown(float x, float y);

	/**
	 * 0 means idle, 1 means single-finger tracking, 2 means pinching.
	 */
	private int touchState = 0;
	private boolean dragging = false;
	private float startZoom = .5f;
	private float currentZoom = .5f;
	/**
	 * Kept oldest first. Entries older than sampleWindowMs are removed from the front only during
	 * moves in state 1.
	 */
	ArrayList<TouchSample> samples = new ArrayList<TouchSample>();
	long sampleWindowMs = 100;
	private PointF downPoint = new PointF();
	private long downTime;
	private PointF lastPoint = new PointF();
	/**
	 * Set when a swipe fires and cleared on ACTION_UP.
	 */
	private boolean swiping;
	private float pinchDistance = 1;

	private float distance(MotionEvent event) {
		float xDiff = event.getX(0) - event.getX(1);
		float yDiff = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {

		// Masking removes the pointer index bits so that multi-touch actions match the cases
		// below.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			onDown(event.getX(), event.getY());
			downPoint.set(event.getX(), event.getY());
			samples.add(new TouchSample(this, new PointF(event.getX(), event
					.getY()), System.currentTimeMillis()));
			touchState = 1;
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_MOVE:
			onMove(event.getX(), event.getY());
			if (touchState == 1) {
				samples.add(new TouchSample(this, new PointF(event.getX(),
						event.getY()), System.currentTimeMillis()));

				// Drops samples older than the sample window
				TouchSample sample = samples.isEmpty() ? null : samples.get(0);
				while (sample != null
						&& System.currentTimeMillis() - sample.time > sampleWindowMs) {
					samples.remove(0);
					sample = samples.isEmpty() ? null : samples.get(0);
				}
				if (sample != null) {

					float deltaX = sample.point.x - event.getX();
					float deltaY = sample.point.y - event.getY();
					// The swipe threshold is (width + height) / 20 in integer pixels. For example,
					// 1080 + 1920 gives 150, and drag amounts are displacements divided by it, so
					// 1.0 means the threshold is reached.
					int minDistance = GameApp.getMainGame().getGameView().renderer
							.getScreenWidth()
							+ GameApp.getMainGame().getGameView().renderer
									.getScreenHeight();
					minDistance /= 20;
					// The deltas are oldest minus current. A finger moving right makes deltaX
					// negative, so isLeft is true; a finger moving up makes deltaY positive, so
					// isUp is true.
					boolean isLeft = deltaX < 0, isUp = deltaY > 0;
					onHorizontalDrag(isLeft, Math.abs(deltaX) / minDistance);
					onVerticalDrag(isUp, Math.abs(deltaY) / minDistance);
					if (dragging && swiping) {
						return true;
					}
					onDrag(event.getX() - sample.point.x,
							event.getY() - sample.point.y);
					onMoveDelta(event.getX(), event.getY(), event.getX()
							- sample.point.x, event.getY()
							- sample.point.y);
					// Horizontal is tested first. It becomes diagonal if the other axis also
					// exceeds 0.7 of the threshold: with a threshold of 150, dx -200 and dy 120
					// give 120 > 105, so it is diagonal.
					if (Math.abs(deltaX) > minDistance) {
						swiping = true;
						if (Math.abs(deltaY) > minDistance * .7f) {
							Log2.debug("MyTouchControl", "diagonal Swipe");
							onDiagonalSwipe(isLeft, isUp);
							break;

						}
						if (deltaX < 0) { // left to right swipe
							Log2.debug("MyTouchControl",
									"Swipe Left to Right");
							onHorizontalSwipe(true);
							break;
						} else { // right to left swipe
							Log2.debug("MyTouchControl",
									"Swipe Right to Left");
							onHorizontalSwipe(false);
							break;
						}
					} else if (Math.abs(deltaY) > minDistance) {
						swiping = true;
						if (Math.abs(deltaX) > minDistance * .7f) {
							Log2.debug("MyTouchControl", "diagonal Swipe");
							onDiagonalSwipe(isLeft, isUp);
							break;
						}
						if (deltaY < 0) { // top to bottom swipe
							Log2.debug("MyTouchControl",
									"Swipe Top to Bottom");
							onVerticalSwipe(false);
							break;
						}

						else { // bottom to top swipe
							Log2.debug("MyTouchControl",
									"Swipe Bottom to Top");

							onVerticalSwipe(true);
							break;
						}
					}
				}
			} else if (touchState == 2) {
				// Spread at or below 10 px is ignored.
				float spread = distance(event);
				if (spread > 10) {
					// Zoom rises as the fingers close. With startZoom 0.5 and a start spread of
					// 200, a spread of 100 gives 1.0, and a spread of 400 gives -0.5, which is
					// clamped to 0.
					currentZoom = startZoom + (1 - (spread / pinchDistance));
					currentZoom = Math.min(1, Math.max(0, currentZoom));
					onZoom(currentZoom);
				}
			}
			break;
		case MotionEvent.ACTION_UP:

			onRelease(event.getX(), event.getY());
			swiping = false;
			int deltaX = (int) Math.abs((event.getX() - downPoint.x));
			int deltaY = (int) Math.abs((event.getY() - downPoint.y));
			long dt = System.currentTimeMillis() - downTime;
			// The tap threshold is (width + height) / 100, for example 30 px on a 1080 by 1920
			// screen, and the touch must last under 500 ms.
			int minDistance = GameApp.getMainGame().getGameView().renderer
					.getScreenWidth()
					+ GameApp.getMainGame().getGameView().renderer
							.getScreenHeight();
			minDistance /= 100;

			if (dt < 500 && deltaX < minDistance && deltaY < minDistance) {
				onTap(event.getX(), event.getY());
			}
			// There is no break, so a final release also runs the pointer-up branch and calls
			// onPointerUp after onRelease.
			touchState = 0;
		case MotionEvent.ACTION_POINTER_UP:
			touchState = 0;
			onPointerUp(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			onPinchStart(event.getX(), event.getY());
			// A spread of 10 px or less leaves the state unchanged, so no pinch starts.
			pinchDistance = distance(event);
			if (pinchDistance > 10) {
				startZoom = currentZoom;
				touchState = 2;
			}
		}
		lastPoint.x = event.getX();
		lastPoint.y = event.getY();
	} catch (Throwable t) {
		GameApp.getMainGame().getErrorHandler().logExceptionIn(t, "TouchControl");
	}
		
		// Returns true even after an exception, so the view always consumes the event.
		return true;
	}

}
