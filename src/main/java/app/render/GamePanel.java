/*
 * A panel that lays out and draws three child sprites: an indicator label, a slider bar and a
 * volume thumb. When the motion tracker has no tilt listener, layout sets the height to 0, and
 * draw then skips everything.
 */
package app.render;

class GamePanel extends ListedWidget{
	final GameScreen scene;
	IndicatorSprite indicatorSprite;
	PanelSprite sliderSprite;
	VolumeSlider thumbSprite;

	GamePanel(GameScreen scene) {
		super(scene, scene.controller.display, null);
		this.scene = scene;
		node = null;
		secondNode = null;
		indicatorSprite = new IndicatorSprite(this);
		sliderSprite = new PanelSprite(this);
		thumbSprite = new VolumeSlider(this);
	}

	@Override
	public void onClick() {
	}

	@Override
	public void draw() {
		if (height == 0)
			return;
		// Lays out again whenever the tilt reading differs from savedLevel.
		if (GameApp.getMainGame().getMotionTracker().getTilt() != savedLevel){
			layout();
		}
		indicatorSprite.draw();
		sliderSprite.draw();
		thumbSprite.draw();
	}

	float savedLevel;
	@Override
	public void layout() {
		super.layout();

		if (GameApp.getMainGame().getMotionTracker().tiltListener == null) {
			height = 0;
		}

		indicatorSprite.layout();
		sliderSprite.layout();
		thumbSprite.layout();
	}

	@Override
	void onPointer(float sx, float sy) {
		// A pointer counts as on the slider when it is within two slider heights vertically. For
		// example, slider y 0.5 and height 0.02 accept sy values in the range 0.46 to 0.54.
		if(Math.abs(sy - sliderSprite.y) < sliderSprite.height * 2.0f){
			thumbSprite.setVolume(sx, sy);
		}
	}
}
