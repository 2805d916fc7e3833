/*
 * Plays short sound samples through one static SoundPool on the ring stream. load registers a raw
 * resource under a name; play looks that name up, does nothing unless Pref reports sound ON, and
 * scales volume by the ring stream's current level.
 */
package com.lansaza.base1.sys;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lansaza.base1.biz.Base1Const;
import com.lansaza.base1.biz.Pref;

import java.util.Hashtable;

public class SysSound {

	private static final int MAX_SIMULTANEOUS_STREAMS = 10;
	private static final int AUDIO_QUALITY = 0;
	private static final float VOLUME_LOWER = 1.0f;

	private static SoundPool soundPool = new SoundPool(MAX_SIMULTANEOUS_STREAMS, AudioManager.STREAM_RING, AUDIO_QUALITY);
	private static Hashtable<String, Integer> soundPoolMap = new Hashtable<String, Integer>();

	public static void load(Activity a, String ressourceName, int resourceId) {
		// Names must be loaded before play; an unknown name yields null from the map, which fails
		// when unboxed to the sample id.
		soundPoolMap.put(ressourceName, soundPool.load(a, resourceId, 1));
	}

	private static float getDeviceVolume(Activity a) {
		AudioManager mgr = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_RING);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_RING);
		// Ratio of current to maximum ring volume, e.g. level 5 of 7 gives about 0.71.
		float streamVolume = streamVolumeCurrent / streamVolumeMax;
		return streamVolume * VOLUME_LOWER;
	}

	private static void play(Activity a, String ressourceName, double volume) {
		if(Pref.getSound() == Base1Const.SOUND.ON) {
			float v = getDeviceVolume(a) * (float)volume;		
			float leftVolume = v;
			float rightVolume = v;

			// Priority 1; loop 0 plays once; rate 1f is normal speed.
			soundPool.play(soundPoolMap.get(ressourceName), leftVolume, rightVolume, 1, 0, 1f);
		}
	}

	public static void play(Activity a, String ressourceName) {
		play(a, ressourceName, 1.0);
	}

	public void unload() {
		soundPool.release();
	}

}
