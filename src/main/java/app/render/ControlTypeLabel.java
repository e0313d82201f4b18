/*
 * Shows a control-type caption as a white text texture in the ControlsPanel's column of labels.
 * The texture is built once, on the first layout, and the widget is then sized and stacked from
 * the panel's box and this label's index in owner.labels. node and secondNode are cleared in the
 * constructor, so textNode alone carries the caption.
 */
package app.render;

import android.graphics.Color;

class ControlTypeLabel extends Widget {

    final ControlsPanel owner;
    TextureManager.Texture texture;
    String text;
    GameActivity.ControlType controlType;

    ControlTypeLabel(ControlsPanel screen, String label, GameActivity.ControlType controlType) {
        super(screen.screen.controller.display, null);
        this.owner=screen;
        text = label;
        this.controlType = controlType;
        this.node =null;

        this.secondNode = null;
        this.scale[1]=1;
        this.scale[0]=1;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void layout() {
        // The font size is twice the display's font size, and the same value is passed as the last
        // TextFont argument; the ratio array receives the text width.
        int fullSize = this.owner.screen.controller.display.fontSize*2;
        if (texture == null) {
            float[] ratio=new float[]{0};
            texture = GameApp.getMainGame().textureManager.new TextFont(text, fullSize, Color.WHITE, ratio, fullSize);
            this.textWidth=ratio[0];
            this.textNode.texture = texture;
        }
        this.width = owner.screen.panel.width*0.3f;
        this.x = 0.5f + owner.screen.panel.width*0.25f;
        // The owner's height is split evenly among the labels; for example, a height of 0.6 with 3
        // labels gives 0.2 each.
        this.height = owner.height/owner.labels.size();// top-bottom
        // The labels stack upward from the owner's bottom edge: with y 0.5, height 0.6 and row
        // height 0.2, index 0 sits at 0.3 and index 2 at 0.7.
        this.y = owner.y - owner.height / 2 + this.height / 2 + this.height * owner.labels.indexOf(this);;// bottom-top
        super.layout();
    }
}
