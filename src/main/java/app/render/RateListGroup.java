/*
 * Builds the text rows once, in the constructor, from the scene's rooms list and never rebuilds
 * them. layout must run after the scroll bar has its box, because each row's size and position are
 * taken from it. The rows have no background nodes, only text.
 */
package app.render;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * One text row per line of the rates list the scene held when this group was built, stacked
 * inside the scroll bar's box; rows past the box are left out.
 */
class RateListGroup {
    static final int MAX_ROWS = 5;

    final RateController owner;
    final ArrayList<String> rates;
    final ArrayList<Widget> rows = new ArrayList<>();

    RateListGroup(RateController rateController) {
        owner = rateController;
        // Only the list present now is used; a list the scene gets later is not shown.
        rates = rateController.scene.rooms;
        if (rates != null) {
            // At most five rows: a list of 8 lines still gives rows 0 to 4.
            for (int i = 0; i < rates.size() && i < MAX_ROWS; i++) {
                float[] ratio = {0};
                int fontSize = owner.scene.controller.display.fontSize;
                Widget row = new Widget(owner.scene.controller.display,
                        GameApp.getMainGame().textureManager.new TextFont(rates.get(i), fontSize * 2, Color.WHITE, ratio, fontSize * 2)) {
                    @Override
                    public void onClick() {
                    }
                };
                row.textWidth = ratio[0];
                row.node = null;
                row.secondNode = null;
                rows.add(row);
            }
        }
    }

    void layout() {
        ScrollBarWidget bar = owner.scrollBar;
        for (int i = 0; i < rows.size(); i++) {
            Widget row = rows.get(i);
            row.width = bar.width * 0.9f;
            row.height = bar.height / MAX_ROWS;
            row.x = bar.x;
            // Rows fill the bar from its top edge in equal slices. With bar.y 0.5 and bar.height
            // 0.5, each row is 0.1 high: row 0 is centred at 0.3 and row 4 at 0.7.
            row.y = bar.y - bar.height / 2 + row.height * (i + 0.5f);
            row.layout();
        }
    }

    void draw() {
        for (Widget row : rows) {
            row.draw();
        }
    }
}
