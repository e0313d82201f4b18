/*
 * Base class for screens that take touch input. dispatchEvent routes a TouchEvent by its type to
 * onSelect, onDeselectAll, onClick or onMove, passing the coordinates and, for moves, the time.
 * Any other event type is ignored. Subclasses also provide drawing, layout, show, leave and back
 * handling. logScreen reports the concrete class's simple name to the debug log and the error
 * handler.
 */
package app.render;

public abstract class GestureScreen {
    public abstract void onClick(float x, float y);

    public abstract void onDeselectAll();

    public abstract void onDraw();

    public abstract void onLeave();

    public abstract void onLayout();

    public abstract void onMove(float x, float y, long time);

    public abstract void goBack();

    public abstract void onSelect(float x, float y);

    void logScreen() {
        String nextFragment = getClass().getSimpleName();
        Log2.error("TMP", "nextFragment= " + nextFragment);
        GameApp.getMainGame().getErrorHandler().logInfo(nextFragment);
    }

    public abstract void onShow();

    public void dispatchEvent(TouchEvent e) {
        switch (e.type) {
            case Select:
                onSelect(e.x, e.y);
                break;
            case DeselectAll:
                onDeselectAll();
                break;
            case Click:
                onClick(e.x, e.y);
                break;
            case Move:
                onMove(e.x, e.y, e.time);
                break;
        }
    }
}
