/*
 * Draws a marker beside each control type in the ControlsPanel, using the screen's selected
 * texture for the game's active control type and the panel background for the others. The marker
 * sits in a column at x 0.5, 15% of the panel width wide.
 */
package app.render;

class TextRowWidget extends Widget {

    final ControlsPanel owner;
    GameActivity.ControlType target;

    TextRowWidget(ControlsPanel screen,GameActivity.ControlType target) {
        super(screen.screen.controller.display, screen.background);
        this.owner=screen;
        this.target=target;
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

        if (target==GameApp.getMainGame().controlType) {
            this.textNode.texture = owner.screen.selectedTexture;
        }else{
            this.textNode.texture = owner.background;
        }
        this.width = owner.screen.panel.width*0.15f;
        this.x = 0.5f;
        // The height is divided by the label count while the index comes from textRows, so the
        // rows line up with ControlTypeLabel rows only when both lists have the same length.
        this.height = owner.height/owner.labels.size();// top-bottom
        this.y = owner.y - owner.height / 2 + this.height / 2 + this.height * owner.textRows.indexOf(this);;// bottom-top
        super.layout();
    }
}
