package app.render;

class ImageWidget2 extends Widget {

    final ControlSelector owner;
    TextureManager.Texture texture;
    String text;
    GameActivity.ControlType font;

    ImageWidget2(ControlSelector screen, String string, GameActivity.ControlType font) {
        super(screen.renderer.controller.display, null);
        this.owner=screen;
        text = string;
        this.font = font;
        this.frame =null;

        this.icon = null;
        this.scale[1]=1;
        this.scale[0]=1;
    }

    @Override
    public void onClick() {
    }

    /**
     * The text texture is built once at twice fontSize, so later text changes do not show. Rows
     * split the owner's height by button count and stack upward by index in buttons; with 4
     * buttons, index 2 sits 2.5 rows above the bottom.
     */
    @Override
    public void layout() {
        int fullSize = this.owner.renderer.controller.display.fontSize*2;
        if (texture == null) {
            float[] textWidth=new float[]{0};
            texture = GameApp.getMainGame().textureManager.new TextFont(text, fullSize, -1, textWidth, fullSize);
            this.textWidth=textWidth[0];
            this.label.texture = texture;
        }
        this.width = owner.renderer.panel.width*0.3f;
        this.x = 0.5f + owner.renderer.panel.width*0.25f;
        this.height = owner.height/owner.buttons.size();// top-bottom
        this.y = owner.y - owner.height / 2 + this.height / 2 + this.height * owner.buttons.indexOf(this);;// bottom-top
        super.layout();
    }
}
