package asd.kids_games.escape;

/**
 * The stick: found by the cushion, it reaches what lies under the bed.
 */
class PalkaItem extends PickupItem {
    PalkaItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
