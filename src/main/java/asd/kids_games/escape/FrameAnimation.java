package asd.kids_games.escape;

/**
 * The toy robot: once tapped, it plays its animation as GrowingItem does.
 */
class FrameAnimation extends GrowingItem {
    FrameAnimation(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
    }
}
