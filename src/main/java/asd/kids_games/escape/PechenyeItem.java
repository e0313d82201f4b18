package asd.kids_games.escape;

/**
 * The cookie: found on the bookshelf, it goes on the plate.
 */
class PechenyeItem extends PickupItem {
    PechenyeItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
