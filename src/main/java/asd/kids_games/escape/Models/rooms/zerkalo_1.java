package asd.kids_games.escape.Models.rooms;

/**
 * The mirror seen close up: frame 0 with the picture moved a quarter across.
 */
public class zerkalo_1 extends zerkalo_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 2 && i < c.val.length; i += 2) {
                c.val[i] += 128;
            }
        }
    }
}
