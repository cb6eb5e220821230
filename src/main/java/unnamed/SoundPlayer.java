/*
 * Creates one MediaPlayer per raw sound id up front and keys it by that id; play restarts that
 * player from the beginning, optionally looping. A preferences listener keeps enabled in step with
 * the volume entry, so nothing plays while that entry is off.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.SparseArray;

import com.dorlavia.android.util.sound.ihm.VolumePreference;

/**
 * One player per raw sound; silent while the sound entry is off.
 */
public final class SoundPlayer implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static final String TAG = "SoundPlayer";

	public boolean enabled;

	public final SparseArray<MediaPlayer> players = new SparseArray<MediaPlayer>();

	public SoundPlayer(Context context, SharedPreferences preferences, int... sounds) {
		for (int sound : sounds) {
			MediaPlayer player = MediaPlayer.create(context, sound);
			// create returns null when a sound cannot be prepared; such ids stay out of players,
			// and play only logs for them.
			if (player != null) {
				players.put(sound, player);
			}
		}
		// The value is read once here, so enabled is correct before any change arrives.
		onSharedPreferenceChanged(preferences, VolumePreference.KEY);
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Whatever key changed, the volume entry is read again, defaulting to on.
		enabled = preferences.getBoolean(VolumePreference.KEY, true);
	}

	public void play(int sound, boolean loop) {
		MediaPlayer player = players.get(sound);
		if (player == null) {
			Log.e(TAG, "Pool is empty for resource " + sound);
		} else if (enabled) {
			player.setLooping(loop);
			player.seekTo(0);
			player.start();
		}
	}

}
