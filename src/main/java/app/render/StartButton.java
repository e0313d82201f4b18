package app.render;

class StartButton extends Widget {
    final PauseScreen owner;
    StartButton(PauseScreen pauseMenu) {
        super(pauseMenu.owner.renderer, null);
        owner=pauseMenu;
        iconOne.texture=owner.owner.renderer.buttonIcon;
        iconTwo.texture=owner.owner.renderer.modelTwo;
    }
    float pulsePeriodX=500;
    float pulsePeriodY=500;
    TextureManager.Texture button;
    @Override
    public void onClick() {
        owner.owner.goBack(owner.owner.selected);
        AppLog.log("TMP", "StartButton click");
    }
    @Override
    public void draw(){
        update();
        super.draw();
    }
    @Override
    public void update() {
        // The label texture is built on the first update. Its pixel width comes back through the
        // one-element array.
        if(button==null){
            float[] pixWidth = {0};
            TextureManager.TextFont font=(TextureManager.TextFont)(button=App.getMainGame().textures.new TextFont(App.getAppContext().getString(StringKeys.start),
                    owner.owner.renderer.fontSize*2, -1, pixWidth, owner.owner.renderer.fontSize*2));
            textWidth=pixWidth[0];
            label.texture=font;

        }
        posY=0.5f;
        // The pulse is wider and more opaque when scaleX exceeds 1 than in the other layout.
        if (owner.owner.renderer.scaleX > 1) {
            alpha=0.5f;
            // Time is taken modulo 2π·period, which keeps the sine argument within one cycle. A
            // period of 500 gives a pulse of about 3.1 seconds.
            width = (float) (0.2f + 0.02*Math.sin((double)System.currentTimeMillis()%(pulsePeriodX*Math.PI*2)/pulsePeriodX));
            size = (float) (0.2f + 0.02*Math.sin((double)System.currentTimeMillis()%(pulsePeriodY*Math.PI*2)/pulsePeriodY));
        } else {
            alpha=0.4f;
            width = (float) (0.5 + 0.03*Math.sin((double)System.currentTimeMillis()%(pulsePeriodX*Math.PI*2)/pulsePeriodX));
            size = (float) (0.1f + 0.01*Math.sin((double)System.currentTimeMillis()%(pulsePeriodY*Math.PI*2)/pulsePeriodY));
        }

        super.update();
    }


}
