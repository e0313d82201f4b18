/*
 * A hint widget that hides behind a countdown. The first click after the countdown asks the
 * activity for a hint and switches the label from "Hint" to "Ad/Hint". Later clicks show an ad if
 * one is ready. Each click restarts the countdown, and the button's corner depends on the
 * display's aspect.
 */
package asd.kids_games.escape;

import android.graphics.Color;

import app.render.GameApp;
import app.render.TextureManager;
import app.render.Widget;

class HintButton extends Widget {
    /**
     * This flag decides whether a click takes the first branch or the ad branch.
     */
    boolean rewarded;
    /**
     * This is the output array that getOrCreateTextTexture fills with the text's width ratio.
     */
    float[] ratio = {0};
    /**
     * Both draw() and contains() decrement it, so it falls faster than once per frame.
     */
    int cooldown = 990;
    final GameScreen owner;

    public HintButton(GameScreen owner) {
        super(owner.view.display, null);
        this.owner = owner;
        owner.buttons.add(this);
    }

    @Override
    public void onClick() {
        // The countdown restarts at twice its starting value.
        cooldown = 1980;
        ((GameActivity) GameApp.getMainGame()).onHintClicked();
        // The first click only relabels the button, and the next click goes to the ad branch.
        if (!rewarded) {
            textNode.texture = TextureManager.getOrCreateTextTexture("Ad/Hint", owner.view.display.fontSize, Color.WHITE, ratio, owner.view.display.fontSize);
            textWidth = ratio[0];
            rewarded = true;
        } else {
            // When no ad is ready, the click still restarts the countdown.
            if (GameApp.getMainGame().getAdControl().isAdReady())
                GameApp.getMainGame().getAdControl().showAd();
        }
    }

    @Override
    public boolean contains(float x, float y) {
        // While counting down, the button ignores taps, so GameScreen sends them on to the scene.
        if (--cooldown > 0)
            return false;
        return super.contains(x, y);
    }

    @Override
    public void draw() {
        if (--cooldown > 0)
            return;
        super.draw();
    }

    @Override
    public void layout() {
        // The first layout creates the "Hint" label. A label set by onClick() is not replaced.
        if (textNode.texture == null) {
            textNode.texture = TextureManager.getOrCreateTextTexture("Hint", owner.view.display.fontSize, Color.WHITE, ratio, owner.view.display.fontSize);
            textWidth = ratio[0];
        }
        // In both branches this is a different corner from the one BackButton uses.
        if (owner.view.display.scaleX > 1) {
            width = 0.1F;
            height = 0.2F;
            x = width / 2;
            y = height / 2;
        } else {
            width = 0.2F;
            height = 0.1F;
            x = 1 - width / 2;
            y = 1 - height / 2;
        }
        super.layout();
    }
}
