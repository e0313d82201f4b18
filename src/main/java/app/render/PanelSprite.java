package app.render;

class PanelSprite extends Widget{
    final GamePanel owner;
    PanelSprite(GamePanel panel) {
        super(panel.scene.controller.display, null);
        this.owner = panel;

        node.texture = TextureManager.createTexture(R.drawable.slider_panel);

        float[] spriteColor = {1f,1f,1f,1f};
        node.color=this.color=spriteColor;
        secondNode =null;
        textNode=null;
    }

    @Override
    public void onClick() {

    }
    @Override
    public void layout(){
        // With panel width 1, this gives width 0.45 and x 0.7. Height is a third of the
        // panel's, and y follows the panel.
        width = owner.scene.panel.width*0.45f;
        x = owner.scene.panel.width*0.2f+0.5f;
        height = owner.height/3;
        y = owner.y;
        super.layout();
    }
}
