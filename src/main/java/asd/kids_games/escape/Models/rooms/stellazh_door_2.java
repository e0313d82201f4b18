package asd.kids_games.escape.Models.rooms;

/**
 * The door slid open: frame 0 moved 42 units along +y.
 */
public class stellazh_door_2 extends stellazh_door_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] += 5586;
            }
        }
    }
}
