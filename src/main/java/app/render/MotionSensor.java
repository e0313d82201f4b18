package app.render;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;

/**
 * The device tilt from the accelerometer, and the music volume as a level from 0 to 1. Without an
 * accelerometer tiltListener stays null. The listener is registered on the first getTilt after
 * construction or stop.
 */
public class MotionSensor {
    private static volatile float level = -1;
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private volatile boolean listening;
    public SensorEventListener tiltListener;
    private volatile float tilt;

    MotionSensor() {
        sensorManager = (SensorManager) GameApp.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            tiltListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // Sideways gravity over full gravity: -1 (tilted left) to 1 (tilted right).
                    tilt = Math.max(-1f, Math.min(1f, -event.values[0] / SensorManager.GRAVITY_EARTH));
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
        }
    }

    public float getTilt() {
        if (tiltListener != null && !listening) {
            listening = sensorManager.registerListener(tiltListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
        return tilt;
    }

    public float getLevel() {
        if (level < 0) {
            reset();
        }
        return level;
    }

    public void stop() {
        if (tiltListener != null) {
            sensorManager.unregisterListener(tiltListener);
            listening = false;
        }
    }

    /**
     * Reads the music volume again; called after it was changed.
     */
    public static void reset() {
        AudioManager audioManager = (AudioManager) GameApp.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        level = maxVolume == 0 ? 0 : (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
    }
}
