/*
 * Builds dial 0's frame 0, then moves it over to dial 3.
 */
package asd.kids_games.escape.Models.rooms;

/**
 * Dial 3, frame 0: dial 0 moved 4.2 units along +y.
 */
public class stellazh_door_dig3_0 extends stellazh_door_dig0_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                // 528 is three times the step of 176, one step past dial 2's 352.
                c.val[i + 1] += 528;
            }
        }
    }
}
