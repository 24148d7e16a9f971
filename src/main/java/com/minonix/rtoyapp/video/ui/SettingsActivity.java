/*
 * Shows the settings screen through SettingsFragment and keeps preference summaries in step with
 * SharedPreferences. onCreate resolves thirteen key strings and places the fragment. onResume
 * registers for changes and refreshes every summary, and onPause unregisters, so changes made
 * while paused appear on the next resume. Keys fall into two groups: six boolean switches whose
 * summary reads enabled or disabled, and seven string values whose summary shows the stored text.
 */
package com.minonix.rtoyapp.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import androidx.appcompat.app.AppCompatActivity;

import com.cylebex.enlighten.R;

/**
 * Hosts SettingsFragment and keeps each preference's summary showing its stored value, except the
 * password, which is never shown.
 */
public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Filled from string resources in onCreate and null before it; each must match a preference
     * key in the fragment, since lookups are not null-checked.
     */
    private String resolutionKey;
    private String fpsKey;
    private String bitrateKey;
    private String voSendKey;
    private String viSendKey;
    private String voPlayKey;
    private String viPlayKey;
    private String hwEncKey;
    private String hwDecKey;
    private String serverAddrKey;
    private String clientIdKey;
    private String accountKey;
    private String passwordKey;

    private SettingsFragment settingsFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolutionKey = getString(R.string.pref_resolution_key);
        fpsKey = getString(R.string.pref_fps_key);
        bitrateKey = getString(R.string.pref_bitrate_key);
        voSendKey = getString(R.string.pref_vosend_key);
        viSendKey = getString(R.string.pref_visend_key);
        voPlayKey = getString(R.string.pref_voplay_key);
        viPlayKey = getString(R.string.pref_viplay_key);
        hwEncKey = getString(R.string.pref_hwenc_key);
        hwDecKey = getString(R.string.pref_hwdec_key);
        serverAddrKey = getString(R.string.pref_server_addr_key);
        clientIdKey = getString(R.string.pref_clientid_key);
        accountKey = getString(R.string.pref_account_key);
        passwordKey = getString(R.string.pref_password_key);

        settingsFragment = new SettingsFragment();
        // Uses the framework fragment manager, which matches the android.preference classes, and
        // puts the fragment in place of the whole content area.
        getFragmentManager().beginTransaction().replace(android.R.id.content, settingsFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the store from the fragment's preference screen, so it is the same store the
        // fragment writes to.
        SharedPreferences sp = settingsFragment.getPreferenceScreen().getSharedPreferences();
        sp.registerOnSharedPreferenceChangeListener(this);

        updateStringSummary(sp, resolutionKey);
        updateStringSummary(sp, fpsKey);
        updateStringSummary(sp, bitrateKey);

        updateBooleanSummary(sp, voSendKey);
        updateBooleanSummary(sp, viSendKey);
        updateBooleanSummary(sp, voPlayKey);
        updateBooleanSummary(sp, viPlayKey);
        updateBooleanSummary(sp, hwEncKey);
        updateBooleanSummary(sp, hwDecKey);

        updateStringSummary(sp, serverAddrKey);
        updateStringSummary(sp, accountKey);
        updateStringSummary(sp, clientIdKey);
        updateStringSummary(sp, passwordKey);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sp = settingsFragment.getPreferenceScreen().getSharedPreferences();
        sp.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys outside both groups are ignored.
        if (key.equals(voSendKey) || key.equals(viSendKey) || key.equals(voPlayKey) || key.equals(viPlayKey)
                || key.equals(hwEncKey) || key.equals(hwDecKey)) {
            updateBooleanSummary(sharedPreferences, key);
        } else if (key.equals(resolutionKey) || key.equals(fpsKey) || key.equals(bitrateKey) || key.equals(serverAddrKey) ||
                key.equals(accountKey) || key.equals(clientIdKey) || key.equals(passwordKey)) {
            updateStringSummary(sharedPreferences, key);
        }
    }

    /**
     * findPreference must find the key; the result is used without a null check.
     */
    private void updateStringSummary(SharedPreferences sp, String key) {
        Preference pref = settingsFragment.findPreference(key);
        // A value that was never stored shows as an empty summary, and so does the password.
        pref.setSummary(key.equals(passwordKey) ? "" : sp.getString(key, ""));
    }

    private void updateBooleanSummary(SharedPreferences sp, String key) {
        Preference pref = settingsFragment.findPreference(key);
        // A switch that was never stored reads as true and so shows as enabled.
        pref.setSummary(sp.getBoolean(key, true) ? getString(R.string.pref_value_enabled) : getString(R.string.pref_value_disabled));
    }
}
