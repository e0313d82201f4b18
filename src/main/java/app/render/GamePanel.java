package app.render;

class GamePanel extends ListedWidget{
	final GameScreen scene;
	IndicatorSprite indicatorSprite;
	ButtonPanel sliderSprite;
	SliderPanel2 thumbSprite;

	GamePanel(GameScreen scene1) {
		super(scene1, scene1.screen.owner, null);
		scene = scene1;
		node = null;
		extraNode = null;
		indicatorSprite = new IndicatorSprite(this);
		sliderSprite = new ButtonPanel(this);
		thumbSprite = new SliderPanel2(this);
	}

	@Override
	public void update() {
	}

	@Override
	public void refresh() {
		// Zero height means the panel is hidden, so its children are not refreshed.
		if (height == 0)
			return;
		// Lays out again whenever the tilt reading differs from savedZoom.
		if (GameApp.getMainGame().getMotionTracker().getTilt() != savedZoom){
			layout();
		}
		indicatorSprite.refresh();
		sliderSprite.refresh();
		thumbSprite.refresh();
	}

	float savedZoom;
	@Override
	public void layout() {
		super.layout();

		// Without a tilt listener, the panel collapses to zero height.
		if (GameApp.getMainGame().getMotionTracker().tiltListener == null) {
			height = 0;
		}

		indicatorSprite.layout();
		sliderSprite.layout();
		thumbSprite.layout();
	}

	@Override
	void onPointer(float sx, float sy) {
		// Passes the pointer to the thumb only within two slider heights of the slider's y.
		if(Math.abs(sy - sliderSprite.y) < sliderSprite.height * 2.0f){
			thumbSprite.onPointer(sx, sy);
		}
	}
}
