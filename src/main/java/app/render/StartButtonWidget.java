/*
 * Shows the player's star count as white text on a half-transparent button in a corner of the
 * menu. layout rebuilds the text texture only when the count's string has changed, and it releases
 * the old texture first. The box is placed by two fixed layouts chosen by the display's scaleX.
 * draw lays the widget out again when currentText differs from lastText.
 */
package app.render;

import android.graphics.Color;

class StartButtonWidget extends Widget {

    private TextureManager.Texture texture=null;
    private String lastText;
    String currentText;
    final MenuFragment owner;

    StartButtonWidget(MenuFragment scene) {
        super(scene.controller.display, null);
        this.owner = scene;
        this.node.color=this.color=new float[]{1.0F, 1.0F, 1.0F, 0.5f};
        }

    @Override
    public void onClick() {
        Log2.debug("TMP", "StartButton click");
    }

    @Override
    public void draw() {
        // A null currentText means layout has not run yet, so the redraw check is skipped.
        if ((this.currentText != null) && !this.currentText.equals(this.lastText)) {
            this.layout();
        }

        super.draw();
    }

    @Override
    public void layout() {
        // The count is read fresh on every layout and turned into a string; for example, 12 stars
        // become "12".
        this.currentText = GameApp.getMainGame().getStarCount() + "";

        if (!this.currentText.equals(this.lastText)) {
                    if (this.texture != null) {
                        this.texture.release();
                    }
                    int fullSize =this.owner.controller.display.fontSize*2;
                    float[] widthBuff=new float[]{0};
                    this.texture = GameApp.getMainGame().textureManager.new TextFont(this.currentText, fullSize, Color.WHITE,widthBuff,fullSize);
                    this.textWidth=widthBuff[0];
                    this.textNode.texture = this.texture;
                    this.lastText = this.currentText;
                }

        // A scaleX above 1 picks the larger box at x 0.88, y 0.1; any other value picks the
        // smaller box at x 0.85, y 0.045.
        if (owner.controller.display.scaleX > 1F) {
            this.x = 0.88f;
            this.y = 0.1f;
            this.width = 0.24f;
            this.height = 0.2f;
        } else {
            this.x = 0.85f;
            this.y = 0.045f;
            this.width = 0.3f;
            this.height = 0.09f;
        }
        super.layout();
    }
}
