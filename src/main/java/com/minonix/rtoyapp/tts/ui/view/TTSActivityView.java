/*
 * Callbacks for sending text, returning the sent text on success or an error code.
 */
package com.minonix.rtoyapp.tts.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface TTSActivityView extends BaseView {
    void sendTTSTextSuccess(String text);
    void sendTTSTextError(int error);
}
