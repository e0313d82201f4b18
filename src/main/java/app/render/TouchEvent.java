package app.render;

/**
 * One queued touch: x and y are fractions of the screen, time is taken when the event is made.
 */
public class TouchEvent {
    public final TouchAction type;
    public final float x;
    public final float y;
    public final long time;

    TouchEvent(TouchController owner, TouchAction type, float x, float y) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.time = System.currentTimeMillis();
    }
}
