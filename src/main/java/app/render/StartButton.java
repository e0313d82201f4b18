/*
 * Draws a start button whose size pulses with time and that changes the screen state when clicked.
 * One constructor ties it to a pause screen and the other to a menu; whichever of owner or menu is
 * null picks the branch in onClick() and layout(). draw() lays out on every frame, so the pulse
 * follows the clock. Each layout builds its text label once, on first use.
 */
package app.render;

import android.graphics.Color;

/**
 * The pulsing start button, on the pause screen (owner) or on the main menu (menu).
 */
class StartButton extends Widget {
    final PauseScreen owner;
    StartButton(PauseScreen pauseMenu) {
        super(pauseMenu.owner.display, null);
        owner=pauseMenu;
        // menu is final, so each constructor must assign it; null here marks the pause-screen
        // variant.
        menu=null;
        node.texture=owner.owner.display.buttonTexture;
        secondNode.texture=owner.owner.display.overlayTexture;
    }
    float pulsePeriodX=500;
    float pulsePeriodY=500;
    TextureManager.Texture button;

    TextureManager.Texture texture;
    final MenuFragment menu;
    float periodX = 500;
    float periodY = 500;

    StartButton(MenuFragment panel, GameRenderer renderer)
    {
        super(renderer, null);
        this.owner = null;
        this.menu = panel;
        this.renderer = renderer;
        this.node.texture = panel.controller.display.buttonTexture;
        this.secondNode.texture = panel.controller.display.overlayTexture;
    }

    @Override
    public void onClick() {
        // The menu variant also resets the display offset and starts the game before returning.
        if (menu != null) {
            menu.controller.display.offset = 0;
            menu.controller.setNextState(menu.controller.pendingState);
            GameApp.getMainGame().startGame();

            Log2.debug("TMP", "StartButton click" );
            return;
        }
        owner.owner.setNextState(owner.owner.pendingState);
        Log2.debug("TMP", "StartButton click");
    }
    @Override
    public void draw(){
        layout();
        super.draw();
    }
    @Override
    public void layout() {
        if (menu != null) {
            layoutMenu();
            return;
        }
        // The label texture is built on the first layout. Its pixel width comes back through the
        // one-element array.
        if(button==null){
            float[] pixWidth = {0};
            // Assigning button inside the cast makes it non-null, so this block runs only once.
            TextureManager.TextFont font=(TextureManager.TextFont)(button=GameApp.getMainGame().textureManager.new TextFont(GameApp.getAppContext().getString(R.string.start),
                    owner.owner.display.fontSize*2, Color.WHITE, pixWidth, owner.owner.display.fontSize*2));
            textWidth=pixWidth[0];
            textNode.texture=font;

        }
        x=0.5f;
        // A scaleX above 1 gives a small, even-sized button at y 0.5; otherwise the button is wide
        // and short, at y 0.4.
        if (owner.owner.display.scaleX > 1) {
            y=0.5f;
            // Taking the time modulo P*2π keeps the sine argument between 0 and 2π, so with P 500
            // one pulse lasts about 3142 ms, and width swings from 0.18 to 0.22.
            width = (float) (0.2f + 0.02*Math.sin(System.currentTimeMillis()%(pulsePeriodX*Math.PI*2)/pulsePeriodX));
            height = (float) (0.2f + 0.02*Math.sin(System.currentTimeMillis()%(pulsePeriodY*Math.PI*2)/pulsePeriodY));
        } else {
            y=0.4f;
            width = (float) (0.5 + 0.03*Math.sin(System.currentTimeMillis()%(pulsePeriodX*Math.PI*2)/pulsePeriodX));
            height = (float) (0.1f + 0.01*Math.sin(System.currentTimeMillis()%(pulsePeriodY*Math.PI*2)/pulsePeriodY));
        }

        super.layout();
    }

    void layoutMenu() {
        // Built once, like the pause label; ratio returns the label's width into textWidth.
        if( texture == null ) {
            float[] ratio = {0};
            this.texture = GameApp.getMainGame().textureManager.new TextFont(
                    GameApp.getAppContext().getString(R.string.startButton),
                    menu.controller.display.fontSize*2,
                    Color.WHITE, ratio, menu.controller.display.fontSize*2 );
            textWidth = ratio[0];
            textNode.texture = this.texture;
        }

        // the button size pulses over time
        if( renderer.scaleX > 1.0) {
            // 6.283185307179586 is 2π, giving the same pulse as the pause layout; here the branch
            // follows the renderer's scaleX, and y is 0.4 in both branches.
            this.width = (float)(0.2f+0.02*Math.sin( System.currentTimeMillis() % (periodX * 6.283185307179586)/periodX) );
            this.height = (float)(0.2f+ 0.02 * Math.sin( System.currentTimeMillis() % (periodY * 6.283185307179586)/periodY ) );
            this.x = 1 / 2.0f;
            this.y = 0.4f;
        } else {
            this.width = (float)(0.5f+0.03*Math.sin( System.currentTimeMillis() % (periodX * 6.283185307179586)/periodX) );
            this.height =  (float)(0.1f+ 0.01 * Math.sin( System.currentTimeMillis() % (periodY * 6.283185307179586)/periodY ) );
            this.x = 1/2.0f;
            this.y = 0.4f;
        }

        super.layout();
    }

}
