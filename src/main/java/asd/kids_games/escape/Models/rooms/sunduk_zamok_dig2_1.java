package asd.kids_games.escape.Models.rooms;

/**
 * Dial 2 of the chest lock, one whole strip on.
 */
public class sunduk_zamok_dig2_1 extends sunduk_zamok_dig2_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 2 && i < c.val.length; i += 2) {
                c.val[i + 1] += 510;
            }
        }
    }
}
