/*
 * A widget showing the settings icon; clicking it asks the controller to move to the menu layout
 * state. Layout loads the icon once and places it by the renderer's scaleX, with x and y at half
 * the width and height, e.g. 0.12 by 0.2 gives 0.06 and 0.1.
 */
package app.render;

class SettingsButton extends Widget {


    final MenuFragment owner;
    private GameRenderer renderer;

    SettingsButton(MenuFragment panel, GameRenderer renderer )
    {
        super(renderer, null);
        this.owner = panel;
        this.renderer = renderer;
    }


    @Override
    public void onClick()
    {
        Log2.debug("TMP", "SettingsButton click" );
        owner.controller.setNextState( owner.controller.menuLayout );
    }


    @Override
    public void layout() {
        // The icon texture is created only on the first layout. Its maxSize is a fifth of the
        // shorter screen side, e.g. 1080x1920 gives 216.
        if (textNode.texture == null) {
            int maxSize = (int) (Math.min(owner.controller.display.getScreenWidth(),
                    owner.controller.display.getScreenHeight())*0.2f);
            Log2.debug("TMP", "settingsMessage maxSize="+maxSize );
            // The maxSize is set on the instance the cache returns, so it applies to every holder
            // of that shared texture.
            textNode.texture = TextureManager.createTexture(R.drawable.settings_icon);
            ((ResourceTexture)textNode.texture).maxSize = maxSize;
        }
        if ( renderer.scaleX > 1.0f) {
            this.x = 0.06f;
            this.y = 0.1f;
            this.width = 0.12f;
            this.height = 0.2f;
        } else {
            this.x = 0.075f;
            this.y = 0.045f;
            this.width = 0.15f;
            this.height = 0.09f;
        }

        super.layout();
    }

}
