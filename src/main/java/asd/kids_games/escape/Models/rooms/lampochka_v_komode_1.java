package asd.kids_games.escape.Models.rooms;

/**
 * The bulb in the pulled drawer: frame 0 moved 30 units along +y.
 */
public class lampochka_v_komode_1 extends lampochka_v_komode_0 {

    @Override
    public void createArrays() {
        super.createArrays();
        for (VertexContainer c : containers) {
            for (int i = 0; c.type == 0 && i < c.val.length; i += 3) {
                c.val[i + 1] += 4650;
            }
        }
    }
}
