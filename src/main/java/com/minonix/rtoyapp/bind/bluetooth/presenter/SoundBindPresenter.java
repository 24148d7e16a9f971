/*
 * Presenter attached to a SoundBindView; sendSoundWave takes cp, ssid, id and password strings.
 */
package com.minonix.rtoyapp.bind.bluetooth.presenter;

import com.minonix.rtoyapp.bind.bluetooth.ui.view.SoundBindView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface SoundBindPresenter extends Presenter<SoundBindView> {
    void sendSoundWave(String cp, String ssid, String id, String password);
}
