package asd.kids_games.escape.Models.rooms;

/**
 * The drawer pulled out: frame 0 moved 20 units along -y, as exit_code1_1 is.
 */
public class table_pink_1 extends table_pink_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] -= 3440;
            }
        }
    }
}
