package asd.kids_games.escape;

/**
 * The exit key: found behind the shelf door, it opens the exit door.
 */
class ExitKeyItem extends PickupItem {
    ExitKeyItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
