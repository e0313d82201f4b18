/*
 * Exit-screen widget that shows the promoted image from AdControl's promo. layout turns that image
 * into a BitmapTexture whenever it changes and chooses position and size from the display's
 * scaleX. draw does nothing until a texture exists.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.Objects;

class ExitImageButton extends Widget {
    final ExitScreen screen;
    Bitmap bitmap;
    TextureManager.Texture texture;

    ExitImageButton(ExitScreen view) {
        super(view.host.display, null);
        this.screen = view;
        this.node = null;
        this.secondNode = null;
        this.scale[1] = 1.0f;
        this.scale[0] = 1.0f;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void draw() {
        if (this.texture == null) {
            return;
        }
        super.draw();
    }

    @Override
    public void layout() {
        // Until the promo is ready, nothing is laid out or built, so on first use the texture
        // stays null and draw stays a no-op.
        if (!GameApp.getMainGame().getAdControl().promo.isReady()) {
            return;
        }
        // Rebuild the texture only when the promoted image has changed
        if (this.bitmap != GameApp.getMainGame().getAdControl().promo.image) {
            this.bitmap = GameApp.getMainGame().getAdControl().promo.image;
            this.texture = new BitmapTexture(Objects.requireNonNull(GameApp.getMainGame().textureManager), this.bitmap);
            this.textNode.texture = this.texture;
            // textWidth holds the image's aspect ratio: a 600x300 bitmap gives 2.0, because the
            // cast makes the division floating point.
            this.textWidth = (float) this.bitmap.getWidth() / this.bitmap.getHeight();
        }
        // scaleX above 1 selects a 0.3 by 0.4 box at the centre; otherwise the box is 0.5 by 0.25
        // at y 0.47.
        if (this.screen.host.display.scaleX > 1.0f) {
            this.x = 0.5f;
            this.y = 0.5f;
            this.width = 0.3f;
            this.height = 0.4f;
        } else {
            this.x = 0.5f;
            this.y = 0.47f;
            this.width = 0.5f;
            this.height = 0.25f;
        }
        super.layout();
    }
}
