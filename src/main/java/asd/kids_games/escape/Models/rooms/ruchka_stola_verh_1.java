package asd.kids_games.escape.Models.rooms;

/**
 * The handle on the pulled drawer: frame 0 moved 20 units along -y.
 */
public class ruchka_stola_verh_1 extends ruchka_stola_verh_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] -= 4000;
            }
        }
    }
}
