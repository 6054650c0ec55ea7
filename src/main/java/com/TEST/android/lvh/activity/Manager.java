/*
 * On every resume, picks the preference file for the current audio output and rebuilds the screen
 * from main_preferences. The switch and the bands then read and write that output's file.
 */
package com.TEST.android.lvh.activity;

import android.media.AudioManager;
import android.preference.PreferenceActivity;

import com.TEST.android.lvh.R;

/**
 * Main screen: the custom settings switch and the five equalizer bands of the active route, kept
 * in "com.TEST.android.lvh.<tag>" where Save, Load and ApplyLoad find them, and an entry for each
 * other screen.
 */
public class Manager extends PreferenceActivity {

	@Override
	protected void onResume() {
		super.onResume();
		AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		String tag;
		// Bluetooth A2DP wins over a wired headset, and the speaker is used when neither is on.
		if (mAudioManager.isBluetoothA2dpOn()) { tag = "bluetooth"; }
		else if (mAudioManager.isWiredHeadsetOn()) { tag = "headset"; }
		else { tag = "speaker"; }
		// This must run before the preferences are inflated, so they bind to this file and not to
		// the default one.
		getPreferenceManager().setSharedPreferencesName("com.TEST.android.lvh." + tag);
		// Built anew on each return, so a profile applied meanwhile shows its values.
		if (getPreferenceScreen() != null) getPreferenceScreen().removeAll();
		addPreferencesFromResource(R.xml.main_preferences);
	}
}
