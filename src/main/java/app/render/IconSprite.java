package app.render;

class IconSprite extends Widget {

	final ScrollableController screen;
	TextureManager.Texture sprite;

	
	IconSprite(ScrollableController owner, GameRenderer render) {
		super(render, null);
		this.screen = owner;
		node.color = new float[] { 1, 1, 1, 1 };
		secondNode = null;
		textNode = null;
	}

		@Override
	public void onClick() {
		
	}

	@Override
	public void layout() {
		// The texture is created once, on the first layout, and is kept both in sprite and in the
		// node.
		if (sprite == null) {
			node.texture = sprite = TextureManager
					.createLayeredTexture(R.drawable.icon_base, R.drawable.icon_overlay);
		}
		float changedY;
		// Wide layout: y runs from -height/2 at owner.value 0 to +height/2 at 1. Otherwise it runs
		// from -0.045 to 0.135.
		if (screen.owner.panel.controller.display.scaleX > 1) {

			this.width = .5f;
			this.height = 0.17f;
			this.x = 0.5f;
			changedY = -height / 2
					+ height
					* screen.owner.value;
		} else {
			this.x = 0.5f;

			changedY = -0.045f + screen.owner.value * 0.18f;

			this.width = .8f;
			this.height = 0.09f;
		}
		this.y = changedY;
		super.layout();

	}

}
