package asd.kids_games.escape.Models.rooms;

/**
 * Dial 0 on the open door: frame 1 moved 42 units along +y with stellazh_door_2.
 */
public class stellazh_door_dig0_2 extends stellazh_door_dig0_1 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] += 5292;
            }
        }
    }
}
