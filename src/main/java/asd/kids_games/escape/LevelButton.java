/*
 * A button for one active room item. Clicking it makes that item world.currentLevel, and it is
 * drawn pressed while that item is selected. GameScreen rebinds it to an item on every layout.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.Widget;

class LevelButton extends Widget {
    BaseRoom room;
    final GameScreen owner;

    public LevelButton(GameScreen owner) {
        super(owner.view.display, null);

        this.owner = owner;

        // The scale starts at 1 on both axes.
        scale[0] = 1;
        scale[1] = 1;

        owner.buttons.add(this);
    }

    @Override
    public void onClick() {
        if (((GameActivity) GameApp.getMainGame()).level == null)
            return;
        ((GameActivity) GameApp.getMainGame()).level.room.currentLevel = room;
    }

    void bind(BaseRoom room) {
        this.room = room;
        // hintKey replaces the room's own texture, not the button's.
        if (room.hintKey != null) {
            room.texture = ((GameActivity) GameApp.getMainGame()).getTexture(room.hintKey);
        }
        // The button's text comes from the room's getHintTexture(), which is null unless a
        // subclass overrides it.
        textNode.texture = room.getHintTexture();
    }

    @Override
    public void layout() {
        if (owner.view.display.scaleX > 1) {
            width = 0.1F;
            // The buttons share the screen side, each at most 0.2 long. Example: 8 buttons are
            // 0.125 each.
            height = Math.min(0.2F, 1F / owner.levelButtons.size());
            x = 1 - width / 2;
            // Position follows the button's index. Example: index 2 of 8 gives y = 0.125 × 2.5 =
            // 0.3125.
            y = height * (owner.levelButtons.indexOf(this) + 0.5f);
        } else {
            width = Math.min(0.2F, 1F / owner.levelButtons.size());
            height = 0.1F;
            x = width * (owner.levelButtons.indexOf(this) + 0.5f);
            y = height / 2;
        }
        // level is not null-checked here. GameScreen.onLayout returns before it would be
        // null.
        setPressed(room == ((GameActivity) GameApp.getMainGame()).level.room.currentLevel);
        super.layout();
    }
}
