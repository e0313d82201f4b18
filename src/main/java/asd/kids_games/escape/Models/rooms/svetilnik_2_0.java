package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder: ceiling lamp 2, just above light 2 of GameLevel: lamp 1 moved to -244, -11.7.
 */
public class svetilnik_2_0 extends svetilnik_1_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] -= 1800;
                c.val[i + 1] += 17530;
            }
        }
    }
}
