package asd.kids_games.escape;

/**
 * The screwdriver: found on the bookshelf, it is used on the stick.
 */
class OtvertkaItem extends PickupItem {
    OtvertkaItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
