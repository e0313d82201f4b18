/*
 * Shows a yellow text label made of a localized prefix and the package versionName. The text
 * texture is built on the first layout only. Placement depends on scaleX: above 1, the label sits
 * near y = 0.07; otherwise it is placed relative to the owning panel.
 */
package app.render;

import android.graphics.Color;

class VersionLabel extends Widget {

	final GameScreen owner;
	TextureManager.Texture sprite;

	VersionLabel(GameScreen owner) {
		super(owner.controller.display, null);
		this.owner = owner;
		// Clears node and secondNode, which leaves textNode as the node that receives the texture.
		node = null;
		secondNode = null;
		scale[1] = 1;
		scale[0] = 1;
	}

	@Override
	public void layout() {
		if (sprite == null) {
			float[] ratio = new float[] { 0 };
			String verName = "";
			// If the string or package lookup throws, the error is logged and a texture is still
			// built from the empty string.
			try {
				verName = GameApp.getAppContext()
						.getString(R.string.VERSION_LABEL)
						+ ":  "
						+ GameApp
								.getAppContext()
								.getPackageManager()
								.getPackageInfo(
										GameApp.getAppContext()
												.getPackageName(), 0).versionName;
			} catch (Throwable t) {
				Log2.error(t);
			}
			sprite = GameApp
					.getMainGame()
					.textureManager
					.new TextFont(verName,
							owner.controller.display.fontSize * 2, Color.YELLOW, ratio, owner.controller.display.fontSize * 2);
			this.textWidth = ratio[0];
			textNode.texture = sprite;
		}
		float changedX, changedY;
		if (owner.controller.display.scaleX > 1) {

			this.width = 0.25f;
			this.height = 0.1f;
			changedX = 0.5f;
			changedY = this.height * .7f;
		} else {
			this.width = 0.5f;
			this.height = 0.07f;
			changedX = 0.5f;

			// Centres the label half its own height from the panel's edge at panel.y -
			// panel.height / 2.
			changedY = owner.panel.y - owner.panel.height / 2
					+ this.height / 2;
		}
		this.x = changedX;
		this.y = changedY;
		super.layout();
	}

	@Override
	public void onClick() {

	}

}
