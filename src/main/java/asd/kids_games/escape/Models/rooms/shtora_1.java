package asd.kids_games.escape.Models.rooms;

/**
 * The curtain drawn: frame 0 moved 40 units along -y.
 */
public class shtora_1 extends shtora_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] -= 4360;
            }
        }
    }
}
