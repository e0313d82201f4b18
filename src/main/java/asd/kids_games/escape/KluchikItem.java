package asd.kids_games.escape;

/**
 * The small key: found on the wall, it opens the book.
 */
class KluchikItem extends PickupItem {
    KluchikItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
