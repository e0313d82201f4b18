package asd.kids_games.escape.Models.rooms;

/**
 * Tilted one way: frame 0 leaning along +x by a quarter of the height.
 */
public class nevolyashka_1 extends nevolyashka_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i] += c.val[i + 2] / 4;
            }
        }
    }
}
