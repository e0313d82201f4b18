package asd.kids_games.escape;

/**
 * The room's exit door: it opens like the chest (ExitRoom) once the exit key is selected, and
 * GameSession wins the level as soon as it is done.
 */
class ExitDoorItem extends ExitRoom {
    ExitDoorItem(GameLevel.ChildrenRoom game_, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(game_, key, parent, zone, name, textureId);
    }
}
