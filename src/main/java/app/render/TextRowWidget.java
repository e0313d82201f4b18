package app.render;

class TextRowWidget extends Widget {

    final ControlSelector owner;
    GameActivity.ControlType target;

    TextRowWidget(ControlSelector screen,GameActivity.ControlType target) {
        super(screen.renderer.controller.display, screen.background);
        this.owner=screen;
        this.target=target;
        this.frame =null;

        this.icon = null;
        this.scale[1]=1;
        this.scale[0]=1;
    }

    @Override
    public void onClick() {
    }

    /**
     * The label switches to selectedTexture when this row's control type is active. Rows split the
     * owner's height evenly by button count, stacked upward by index; height 0.6 with 3 buttons
     * gives 0.2 each.
     */
    @Override
    public void layout() {

        if (target==GameApp.getMainGame().controlType) {
            this.label.texture = owner.renderer.selectedTexture;
        }else{
            this.label.texture = owner.background;
        }
        this.width = owner.renderer.panel.width*0.15f;
        this.x = 0.5f;
        this.height = owner.height/owner.buttons.size();// top-bottom
        this.y = owner.y - owner.height / 2 + this.height / 2 + this.height * owner.panels.indexOf(this);;// bottom-top
        super.layout();
    }
}
