/*
 * Builds dial 0's frame 1, then moves it over to dial 1.
 */
package asd.kids_games.escape.Models.rooms;

/**
 * Dial 1, frame 1: dial 0 moved 1.4 units along +y.
 */
public class stellazh_door_dig1_1 extends stellazh_door_dig0_1 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                // Adds the same 176 as stellazh_door_dig1_0, so both frames of dial 1 line up.
                c.val[i + 1] += 176;
            }
        }
    }
}
