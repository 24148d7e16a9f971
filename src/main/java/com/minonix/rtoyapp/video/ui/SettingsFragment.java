package com.minonix.rtoyapp.video.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.cylebex.enlighten.R;

/**
 * The video call's settings (resolution, frame rate, bitrate, audio/video switches, codec and
 * server settings), kept in the default shared preferences.
 */
public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
