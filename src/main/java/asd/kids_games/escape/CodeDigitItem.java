/*
 * A collectable digit of a code whose texture and hint both come from the room's maskText of the
 * code at this digit's position. When it is solved, it either writes its character into an item
 * already collected for the same code or joins the room's active items.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.TextureManager;

class CodeDigitItem extends BaseRoom {
    final RoomScene room;
    String code;
    int number;

    CodeDigitItem(RoomScene world_, Enum key, BaseRoom parent, Zone zone, String name, String code, int number) {
        super(world_, key, parent, zone, name, ((GameActivity)GameApp.getMainGame()).getTexture(world_.maskText(code, number)));
        this.room = world_;
        this.code = code;
        this.number = number;
        this.hintKey = world_.maskText(code, number);
        modelBounds.showBackFaces = true;
        this.tolerance[0] = 8;
        this.tolerance[1] = 8;
    }

    @Override
    void update() {
        // Stops updating once isSolved reports true.
        if (!isSolved())
            super.update();
    }

    @Override
    TextureManager.Texture getHintTexture() {
        return ((GameActivity)GameApp.getMainGame()).getTexture(this.hintKey);
    }

    @Override
    void onSolved() {
        // An item of the same code already collected gets this digit revealed instead of a new entry
        boolean merged = false;
        for (BaseRoom val : room.activeItems) {
            if (val instanceof CodeDigitItem) {
                // Matching is by String reference; in this level each set of four digits is built
                // from one shared codeString or letterString object.
                if (((CodeDigitItem) val).code == this.code) {
                    // Keeps the matched hintKey and replaces only position number with the code's
                    // character; for code "4817" and number 1, position 1 becomes '8'. hintKey
                    // must be at least code.length() long.
                    val.hintKey = val.hintKey.substring(0, this.number) + this.code.substring(this.number, this.number + 1) + val.hintKey.substring(this.number + 1, this.code.length());
                    merged = true;
                    break;
                }
            }
        }
        if (!merged) {
            room.activeItems.add(this);
        }
        super.onSolved();

    }


}
