package asd.kids_games.escape.Models.rooms;

/**
 * Dial 0 at its first digit: the wheel of frame 1 with the digit strip one whole turn back
 * (280 of textureScale 280.088), so progress 0.1 turns it by one digit.
 */
public class stellazh_door_dig0_0 extends stellazh_door_dig0_1 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 2 && i < c.val.length; i += 2) {
                c.val[i + 1] -= 280;
            }
        }
    }
}
