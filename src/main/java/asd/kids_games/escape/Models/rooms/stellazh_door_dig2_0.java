/*
 * Builds dial 0's frame 0, then moves it over to dial 2.
 */
package asd.kids_games.escape.Models.rooms;

/**
 * Dial 2, frame 0: dial 0 moved 2.8 units along +y.
 */
public class stellazh_door_dig2_0 extends stellazh_door_dig0_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                // 352 is twice dial 1's step of 176, and the v shift from stellazh_door_dig0_0 is
                // kept.
                c.val[i + 1] += 352;
            }
        }
    }
}
