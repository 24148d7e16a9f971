/*
 * Backs the chat settings screen with two features: a prompt-tone switch and history clearing. The
 * switch is stored in the PromptToneSwitch singleton, so it is one global setting and the master
 * arguments are ignored. Clearing history goes through the SDK chat manager. Results reach the
 * view through onSetSoundHint and onClearHistory, and each call is guarded against a detached
 * view.
 */
package com.minonix.rtoyapp.chat.presenter;

import android.content.Context;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.chat.ui.view.ChatSettingView;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.utils.PromptToneSwitch;
import com.minonix.sdk.chat.ChatManager;

public class ChatSettingPresenterImpl extends BasePresenter<ChatSettingView> implements
        ChatSettingPresenter {
    private ChatManager chatManager;

    public ChatSettingPresenterImpl(Context context) {
        chatManager = new ChatManager(context);
    }

    @Override
    public void setSoundHintOnOff(String master, boolean on) {
        // Saves the switch before notifying the view, so the view can read the new value back.
        PromptToneSwitch.getInstance().save(on);
        if (getActivityView() != null) {
            getActivityView().onSetSoundHint();
        }
    }

    @Override
    public boolean isSoundHintOpen(String master) {
        return PromptToneSwitch.getInstance().get();
    }

    @Override
    public void clearHistory(String lastMessageId) {
        // A null id means the conversation holds nothing to clear. The view gets a failure
        // carrying the "no message to clear" text, and no request is sent.
        if (lastMessageId == null) {//没有删除的消息
            if (getActivityView() != null) {
                getActivityView().onClearHistory(false, BaseApplication.mApp.getString
                        (R.string.no_message_need_clear));
            }
            return;
        }
        // On success the view gets a localized confirmation; on error the SDK's message is passed
        // through unchanged.
        chatManager.clearGroupChatMessage(lastMessageId, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                if (getActivityView() != null) {
                    getActivityView().onClearHistory(true, BaseApplication.mApp.getString(
                            R.string.clear_history_message_success));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getActivityView() != null) {
                    getActivityView().onClearHistory(false, msg);
                }
            }
        });
    }
}
