/*
 * A widget that shows the controller's background. On wide displays (scaleX above 1) it is half
 * width and full height at mid-screen; otherwise it is full width and half height at y 0.4.
 */
package app.render;

class ScreenButton extends Widget {

    final GameScreen owner;

    ScreenButton( GameScreen menuLayout)
    {
        super(menuLayout.controller.display,null);
        owner = menuLayout;
        // Draws the controller's background in opaque white, with no second or text node.
        this.node.texture = menuLayout.controller.background;
        this.node.color = this.color = new float[]{1,1,1,1};
        secondNode = null;
        textNode = null;

    }


    /**
     * Clicks are ignored.
     */
    @Override
    public void onClick()
    {
    }


    @Override
    public void layout() {
        if( owner.controller.display.scaleX > 1.0) {
            this.x = 1 / 2.0f;
            this.y = 1 / 2.0f;
            this.width = 1 / 2.0f;
            this.height = 1 ;
        } else {
            this.x = 1/2.0f;
            this.y = 0.4f;
            this.width = 1;
            this.height = 1/2.0f;
        }


        super.layout();
    }

}
