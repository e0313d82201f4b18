package asd.kids_games.escape.Models.rooms;

/**
 * Dial 3 of the chest lock: dial 0 moved 9 units along -x (to its right as seen).
 */
public class sunduk_zamok_dig3_0 extends sunduk_zamok_dig0_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] -= 1647;
            }
        }
    }
}
