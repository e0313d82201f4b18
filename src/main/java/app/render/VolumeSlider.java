package app.render;

import android.content.Context;
import android.media.AudioManager;

class VolumeSlider extends Widget {

	final SliderPanel owner;

	VolumeSlider(SliderPanel owner) {
		super(owner.content.owner.owner, null);
		this.owner = owner;
		node.texture = TextureManager.createTexture(ResIds.volumeBar);
		color = new float[] { 0, 1, 0, 1 };
		node.color = color;
		model = null;
		overlayNode = null;
	}

	@Override
	public void update() {
		owner.ratio = GameApp.getMainGame().getMotionTracker().getLevel();
		// Keeps the bar's left edge on the track's left edge: track x 0.5, width 0.4 and ratio
		// 0.25 give width 0.1 and x 0.35, so the left edge is 0.3.
		this.width = owner.track.width * owner.ratio;
		this.x = owner.track.x - .5f * owner.track.width
				* (1 - owner.ratio);
		this.height = owner.height / 3;
		this.y = owner.y;
		super.update();
	}

	@Override
	public void onClick() {
		
	}

	void setVolume(float x, float y) {
		// The track center maps to 0.5, clamped to 0..1. The result is truncated to a whole step,
		// e.g. 0.5 of 15 gives 7.
		float newLevel = Math.min(1,
				Math.max(0, (x - owner.track.x) / owner.track.width + .5f));
		AudioManager audioManager = (AudioManager) GameApp
				.getAppContext().getSystemService(
						Context.AUDIO_SERVICE);
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int newVolume = (int) (newLevel * maxVolume);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
		MotionSensor.refresh();
		update();
	}

}
