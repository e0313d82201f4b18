package asd.kids_games.escape;

/**
 * The bulb in the dresser: it moves out with the drawer (ToggleRoom drives its progress) and goes
 * into the lamp.
 */
class DresserLampItem extends PickupItem {
    DresserLampItem(GameLevel.ChildrenRoom room, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(room, key, parent, zone, name, textureId);
    }
}
