/*
 * A DialLock built from a ChildrenRoom, which it also keeps in its own game field; it adds no
 * behaviour.
 */
package asd.kids_games.escape;

class RotatingLock extends DialLock {
    final GameLevel.ChildrenRoom game;

    RotatingLock(GameLevel.ChildrenRoom game_, Enum key, BaseRoom parent, Zone zone, String name, int textureId, int[] solution, String dialName, int dialTextureId) {
        super(game_, key, parent, zone, name, textureId, solution, dialName, dialTextureId);
        this.game = game_;
    }
}
