package app.render;

class StartButton extends Widget {

    TextureManager.Texture texture;
    final ControlPanel owner;
    float periodX = 500;
    float periodY = 500;
    private GameRenderer renderer;

    StartButton(ControlPanel panel, GameRenderer renderer)
    {
        super(renderer, null);
        this.owner = panel;
        this.renderer = renderer;
        this.node.texture = panel.controller.renderer.modelOne;
        this.secondNode.texture = panel.controller.renderer.modelTwo;
    }


    @Override
    public void onClick()
    {
       // The camera offset is reset before navigating to the rooms screen and starting the game.
       owner.viewport.camera.offset = 0;
       owner.controller.navigate(owner.controller.rooms);
        GameApp.getMainGame().startGame();

        Log2.debug("TMP", "StartButton click" );
    }


    @Override
    public void update(){
        // Layout runs every frame so the pulsing size follows the clock.
        layout();
        super.update();
    }


    @Override
    public void layout() {
        if( texture == null ) {
            float[] ratio = {0};
            this.texture = GameApp.getMainGame().textureManager.new TextFont(
                    GameApp.getAppContext().getString(Strings.startButton),
                    owner.controller.renderer.fontSize*2,
                    -1, ratio, owner.controller.renderer.fontSize*2 );
            textHeight = ratio[0];
            textNode.texture = this.texture;
        }

        // the button size pulses over time
        if( renderer.scaleX > 1.0) {
            // Time modulo one full period, divided by periodX, gives a phase in 0..2π. With
            // periodX 500, one cycle lasts about 3.14 s and the width swings between 0.18 and
            // 0.22.
            this.width = (float)(0.2f+0.02*Math.sin( System.currentTimeMillis() % (periodX * 6.283185307179586)/periodX) );
            this.height = (float)(0.2f+ 0.02 * Math.sin( System.currentTimeMillis() % (periodY * 6.283185307179586)/periodY ) );
            this.x = 1 / 2.0f;
            this.y = 0.4f;
        } else {
            // In this branch the width swings between 0.47 and 0.53 and the height between 0.09
            // and 0.11.
            this.width = (float)(0.5f+0.03*Math.sin( System.currentTimeMillis() % (periodX * 6.283185307179586)/periodX) );
            this.height =  (float)(0.1f+ 0.01 * Math.sin( System.currentTimeMillis() % (periodY * 6.283185307179586)/periodY ) );
            this.x = 1/2.0f;
            this.y = 0.4f;
        }

        super.layout();
    }

}
