/*
 * Turns touch gestures into game actions. Taps, presses, moves and releases go to the renderer's
 * touch controller. Drags either turn the room or rotate an active overlay, depending on whether
 * an overlay exists. Pinch amounts are stored on the level for the renderer to read.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.SwipeTouchListener;

/**
 * Taps, drags and releases go to the touch controller; the swipe callbacks do nothing.
 */
class GameInputHandler extends SwipeTouchListener {
    @Override
    public void onTap(float x, float y) {
        GameApp.getMainGame().getGameView().renderer.touchController.onClick(x, y);
    }

    @Override
    public void onVerticalDrag(boolean isUp, float amount) {
    }

    @Override
    public void onVerticalSwipe(boolean isUp) {
    }

    @Override
    public void onHorizontalDrag(boolean isLeft, float amount) {
    }

    @Override
    public void onHorizontalSwipe(boolean isLeft) {
    }

    @Override
    public void onDiagonalSwipe(boolean isRight, boolean isUp) {
        // Forwards to the two single-axis handlers, so a diagonal swipe does whatever they do,
        // which is currently nothing.
        this.onVerticalSwipe(isUp);
        this.onHorizontalSwipe(isRight);
    }

    @Override
    public void onDown(float x, float y) {
        // A press only moves the controller's pointer; selection happens later in onMove.
        GameApp.getMainGame().getGameView().renderer.touchController.onMove(x, y);
    }

    @Override
    public void onMoveDelta(float x, float y, float dx, float dy) {
        // Rotation goes to the overlay only while it exists and is active; otherwise the delta is
        // dropped.
        if (((GameActivity)GameApp.getMainGame()).level.room.overlay != null) {
            if (((GameActivity)GameApp.getMainGame()).level.room.overlay.active)
                ((GameActivity)GameApp.getMainGame()).level.room.overlay.propagateRotation(x, y, dx, dy);
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        // The room turns only when there is no overlay. A drag across the full screen width
        // changes angleX by 1. angleY is clamped to [-1.5, 1.5]: from 1.2, a drag of half the
        // screen height downward gives 0.7.
        if (((GameActivity)GameApp.getMainGame()).level.room.overlay == null) {
            ((GameActivity)GameApp.getMainGame()).level.room.angleX -= dx / GameApp.getMainGame().getGameView().renderer.getScreenWidth();
            ((GameActivity)GameApp.getMainGame()).level.room.angleY = Math.min(1.5f, Math.max(-1.5f, ((GameActivity)GameApp.getMainGame()).level.room.angleY - (dy / GameApp.getMainGame().getGameView().renderer.getScreenHeight())));
        }
    }

    @Override
    public void onPinchStart(float normalizedX, float normalizedY) {
    }

    @Override
    public void onZoom(float amount) {
        ((GameActivity)GameApp.getMainGame()).level.pinchZoom = amount;
    }

    @Override
    public void onPointerUp(float x, float y) {
    }

    @Override
    public void onMove(float x, float y) {
        // The touch controller receives onSelect before onMove for the same point.
        GameApp.getMainGame().getGameView().renderer.touchController.onSelect(x, y);
        GameApp.getMainGame().getGameView().renderer.touchController.onMove(x, y);
    }

    @Override
    public void onRelease(float x, float y) {
        // Any release clears every selection, whatever point it happened at.
        GameApp.getMainGame().getGameView().renderer.touchController.onDeselectAll();
    }
}
