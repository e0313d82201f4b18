package asd.kids_games.escape;

import android.graphics.Bitmap;

import app.render.BitmapTexture;
import app.render.GameApp;
import app.render.PromoLoader;
import app.render.ShaderProgram;
import app.render.TextureManager;

/**
 * A banner in the room. It shows the promoted app's image once that has loaded, and a tap opens
 * the app's store page as the exit screen does. Both banners (index 0 and 1) show the same app.
 */
class AdBannerItem extends StaticBlock {
    Bitmap bitmap;

    AdBannerItem(GameLevel.ChildrenRoom owner, String modelName, int index) {
        super(owner, modelName, (TextureManager.Texture) null);
    }

    @Override
    void accept(ShaderProgram renderer) {
        // Nothing is drawn until the image is there; a new image gets a new texture.
        PromoLoader promo = GameApp.getMainGame().getAdControl().promo;
        if (promo.image != bitmap) {
            bitmap = promo.image;
            texture = bitmap == null ? null : new BitmapTexture(GameApp.getMainGame().textureManager, bitmap);
        }
        if (texture != null) {
            super.accept(renderer);
        }
    }

    @Override
    public boolean handleTap() {
        if (texture == null || !GameApp.getMainGame().getAdControl().promo.isReady()) {
            return false;
        }
        GameApp.getMainGame().getGameView().renderer.touchController.exitState.openStore();
        return true;
    }
}
