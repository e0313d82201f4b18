package asd.kids_games.escape.Models.rooms;

/**
 * The exit door open: frame 0 slid 62 units along the wall.
 */
public class exit_door_1 extends exit_door_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] -= 10850;
            }
        }
    }
}
