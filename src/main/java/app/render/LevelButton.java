/*
 * Lays out one level button in a horizontal scroller. Its text texture is built once: a lock image
 * for levels past maxIndex, otherwise the level number. On each layout it fades the button by its
 * distance from the current scroll position and tints unlocked levels by their stored score ratio.
 */
package app.render;

import android.graphics.Color;

class LevelButton extends Widget {

	final ScrollableController screen;
	int index;
	TextureManager.Texture sprite;

	LevelButton(ScrollableController owner, GameRenderer render,
			int levelNumber) {
		super(render, null);
		this.screen = owner;
		index = levelNumber;
		node.texture = TextureManager.createTexture(R.drawable.level_button);
		secondNode = null;
		this.color = new float[] { 1, 1, 1, 1 };
		node.color = color;
	}

	@Override
	public void onClick() {
		screen.scrollNew = index;
		Log2.debug("TMP", "Click " + (index + 1));
	}

	@Override
	public void layout() {
		if (sprite == null) {
			float[] ratio = new float[] { 1 };
			// All locked buttons share one indicator texture, created by the first of them to lay
			// out and sized to 15% of the shorter screen side.
			if (index > screen.maxIndex) {
				if (index <= Integer.MAX_VALUE) {
					if (screen.indicator == null) {
						screen.indicator = TextureManager
								.createLimitedTexture(
										R.drawable.locked_level,
										(int) (Math
												.min(screen.owner.panel.controller.display
														.getScreenWidth(),
														screen.owner.panel.controller.display
																.getScreenHeight()) * .15f));
					}
					sprite = screen.indicator;
				}
			} else {
				sprite = GameApp
						.getMainGame()
						.textureManager
						.new TextFont(
								(index + 1) + "", screen.owner.panel.controller.display.fontSize, Color.WHITE,
								ratio, screen.owner.panel.controller.display.fontSize);
			}
			this.textWidth = ratio[0];
			textNode.texture = sprite;
		}
		// Alpha drops by 1/2.2 per index of distance from scroll. For example, index 3 at scroll 2
		// gives 1 - 1/2.2 ≈ 0.55, and a distance of 2.2 or more gives 0 or below.
		float colorValue = 1 - Math.abs(index - screen.scroll) / 2.2f;
		color[3] = textNode.color[3] = colorValue;
		int maxVal = Settings.readInt(("bonusesCount_" + index),
				GameApp.getAppContext());
		int val = Settings.readInt(("level_" + index), GameApp.getAppContext());
		if (index >= screen.maxIndex) {
			textNode.color[0] = 1;
			textNode.color[1] = 1;
			textNode.color[2] = 1;
		} else {
			// Red falls and green rises with val/maxVal. A ratio of 0.5 gives red 1 and green 0,
			// and 0.8 gives red 0.1 and green 0.9. When maxVal is 0, the previous tint is kept.
			if (maxVal != 0) {
				textNode.color[0] = 1 - (3 * (val * 1f / maxVal - .5f));
				textNode.color[1] = 3 * (val * 1f / maxVal - .5f);
				textNode.color[2] = 0;
			}
		}

		float changeY;
		if (screen.owner.panel.controller.display.scaleX > 1) {
			this.width = screen.scrollRenderer.width / 5f;
			this.height = screen.scrollRenderer.height;

			// Buttons sit one width apart, centred at 0.5 when index equals scroll.
			this.x = 0.5f + (index - screen.scroll) * width;
			changeY = -height / 2
					+ height * screen.owner.value;
		} else {
			this.width = 0.15f;
			this.height = 0.09f;

			this.x = 0.5f + (index - screen.scroll) * width;
			changeY = -0.045f + screen.owner.value * 0.18f;
		}

		this.y = changeY;
		super.layout();

	}

}
