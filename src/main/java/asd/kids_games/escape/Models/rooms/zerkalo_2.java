package asd.kids_games.escape.Models.rooms;

/**
 * The mirror moved aside: frame 0 moved 45 units along +x.
 */
public class zerkalo_2 extends zerkalo_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] += 6390;
            }
        }
    }
}
