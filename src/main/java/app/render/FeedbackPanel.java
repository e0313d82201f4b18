/*
 * Draws a full-screen backdrop under one centred button and routes each click to exactly one of
 * the two. Either click ends in goBack, which sets the controller's next state to its menu state.
 * Pressing follows the finger through onSelect, and each click clears it again through
 * onDeselectAll.
 */
package app.render;

import android.content.Intent;
import android.net.Uri;

/**
 * Asks for a rating: the game's name on a button that opens its store page. Back, or a tap beside
 * the button, returns to the menu.
 */
public class FeedbackPanel extends GestureScreen {
    final TouchController controller;
    final Widget background;
    final Widget rateButton;

    FeedbackPanel(TouchController controller) {
        this.controller = controller;
        background = new Widget(controller.display, null) {
            @Override
            public void onClick() {
                goBack();
            }
        };
        background.node.texture = TextureManager.createTexture(R.drawable.overlay_background);
        background.secondNode = null;
        rateButton = new Widget(controller.display, null) {
            @Override
            public void onClick() {
                // A failure to start the store activity is only logged, and goBack still runs
                // after it, so the screen closes either way.
                try {
                    GameApp.getMainGame().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + GameApp.getMainGame().getAppPackage())));
                } catch (Throwable t) {
                    GameApp.getMainGame().getErrorHandler().logException(t);
                }
                goBack();
            }
        };
    }

    @Override
    public void onClick(float x, float y) {
        // The button is tested first, and any point outside it, even off the backdrop, counts as a
        // backdrop click.
        if (rateButton.contains(x, y)) {
            rateButton.onClick();
        } else {
            background.onClick();
        }
        // Every click clears the pressed look that onSelect set while the finger was down.
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        rateButton.setPressed(false);
    }

    @Override
    public void onDraw() {
        background.draw();
        rateButton.draw();
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onLayout() {
        // The text is read from the app name resource on each layout.
        rateButton.setText(GameApp.getAppContext().getString(R.string.app_name));
        background.x = background.y = 0.5f;
        background.width = background.height = 1;
        rateButton.x = rateButton.y = 0.5f;
        // A display wider than tall (scaleX above 1) gets a 0.4 by 0.2 button, and a narrower one
        // gets 0.7 by 0.1.
        rateButton.width = controller.display.scaleX > 1 ? 0.4f : 0.7f;
        rateButton.height = controller.display.scaleX > 1 ? 0.2f : 0.1f;
        // Sizes and positions are set before layout, so each widget lays out from these values.
        background.layout();
        rateButton.layout();
    }

    @Override
    public void onMove(float x, float y, long time) {
    }

    @Override
    public void goBack() {
        controller.setNextState(controller.menuState);
    }

    @Override
    public void onSelect(float x, float y) {
        rateButton.setPressed(rateButton.contains(x, y));
    }

    @Override
    public void onShow() {
    }
}
