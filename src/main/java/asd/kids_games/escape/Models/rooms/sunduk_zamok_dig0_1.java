package asd.kids_games.escape.Models.rooms;

/**
 * Dial 0 of the chest lock, one whole strip on: progress 0.1 turns it by one letter.
 */
public class sunduk_zamok_dig0_1 extends sunduk_zamok_dig0_0 {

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
