package app.render;

/**
 * A per-frame step of a level, run by LevelState.update.
 */
public interface Transform {
    void update();
}
