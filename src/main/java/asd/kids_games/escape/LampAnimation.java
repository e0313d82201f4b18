package asd.kids_games.escape;

/**
 * The dresser lamp: once the bulb is put in, it moves to its lit frame as GrowingItem does.
 */
class LampAnimation extends GrowingItem {
    LampAnimation(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
    }
}
