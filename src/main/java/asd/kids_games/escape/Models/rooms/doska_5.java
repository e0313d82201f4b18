package asd.kids_games.escape.Models.rooms;

/**
 * Board frame 5: frame 0 moved 10% of the way to doska_8.
 */
public class doska_5 extends doska_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] -= 209;
                c.val[i + 1] += 1245;
            }
        }
    }
}
