/*
 * Draws a green fill bar over sliderSprite whose width is the slider width times the level read
 * from the motion tracker. The bar is left-aligned to the slider. setVolume maps a touch x onto
 * that slider to set the music stream volume, then lays the bar out again.
 */
package app.render;

import android.content.Context;
import android.media.AudioManager;

class VolumeSlider extends Widget {

	final GamePanel owner;

	VolumeSlider(GamePanel owner) {
		super(owner.scene.controller.display, null);
		this.owner = owner;
		node.texture = TextureManager.createTexture(R.drawable.volume_bar);
		color = new float[] { 0, 1, 0, 1 };
		node.color = color;
		secondNode = null;
		textNode = null;
	}

	@Override
	public void layout() {
		owner.savedLevel = GameApp.getMainGame().getMotionTracker().getLevel();
		this.width = owner.sliderSprite.width * owner.savedLevel;
		// Shifts the centre left by half the unfilled part. At level 0.5 the centre moves a
		// quarter width left, so the bar's left edge matches the slider's.
		this.x = owner.sliderSprite.x - .5f * owner.sliderSprite.width
				* (1 - owner.savedLevel);
		this.height = owner.height / 3;
		this.y = owner.y;
		super.layout();
	}

	@Override
	public void onClick() {
		
	}

	void setVolume(float x, float y) {
		// A touch at the slider centre gives 0.5, and touches outside the slider are clamped to 0
		// or 1.
		float newLevel = Math.min(1,
				Math.max(0, (x - owner.sliderSprite.x) / owner.sliderSprite.width + .5f));
		AudioManager audioManager = (AudioManager) GameApp
				.getAppContext().getSystemService(
						Context.AUDIO_SERVICE);
		int maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Truncates toward zero. For example, 0.5 with a maximum of 15 gives volume 7.
		int newVolume = (int) (newLevel * maxVolume);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
		MotionSensor.reset();
		layout();
	}

}
