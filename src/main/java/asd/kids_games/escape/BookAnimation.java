package asd.kids_games.escape;

/**
 * The book: once the small key is used on it, it opens as GrowingItem does.
 */
class BookAnimation extends GrowingItem {
    BookAnimation(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
    }
}
