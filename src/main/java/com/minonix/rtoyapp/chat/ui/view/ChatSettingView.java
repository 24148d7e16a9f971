/*
 * View told that the sound hint was set and whether clearing history succeeded.
 */
package com.minonix.rtoyapp.chat.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface ChatSettingView extends BaseView {
    void onSetSoundHint();

    void onClearHistory(boolean success, String msg);
}
