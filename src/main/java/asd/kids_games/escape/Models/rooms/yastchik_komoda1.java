package asd.kids_games.escape.Models.rooms;

/**
 * The dresser drawer pulled out: frame 0 moved 30 units along +y.
 */
public class yastchik_komoda1 extends yastchik_komoda0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] += 3870;
            }
        }
    }
}
