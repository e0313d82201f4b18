package asd.kids_games.escape.Models.rooms;

/**
 * Board frame 6: frame 0 moved 35% of the way to doska_8.
 */
public class doska_6 extends doska_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] -= 730;
                c.val[i + 1] += 4359;
            }
        }
    }
}
