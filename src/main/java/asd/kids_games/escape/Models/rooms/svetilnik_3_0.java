package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder: ceiling lamp 3, just above light 3 of GameLevel: lamp 1 moved to -188, 164.8.
 */
public class svetilnik_3_0 extends svetilnik_1_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] += 3800;
                c.val[i + 1] += 35180;
            }
        }
    }
}
