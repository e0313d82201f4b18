package asd.kids_games.escape;

/**
 * The nail puller: found in the chest, it takes the board off the dresser.
 */
class GvozdoderItem extends PickupItem {
    GvozdoderItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
