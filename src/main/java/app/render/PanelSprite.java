package app.render;

class PanelSprite extends Widget{
    final SliderPanel owner;
    PanelSprite(SliderPanel panel) {
        super(panel.parent.screen.renderer, null);
        this.owner = panel;

        iconOne.texture = TextureManager.createTexture(PanelColors.slider_panel);

        float[] spriteColor = {1f,1f,1f,1f};
        iconOne.color=this.color=spriteColor;
        iconTwo =null;
        label=null;
    }

    @Override
    public void onClick() {

    }
    @Override
    public void update(){
        // With container width 1, this gives width 0.45 and posY 0.7. Size is a third of the
        // panel's, and alpha follows the panel.
        width = owner.parent.container.width*0.45f;
        posY = owner.parent.container.width*0.2f+0.5f;
        size = owner.size/3;
        alpha = owner.alpha;
        super.update();
    }
}
