/*
 * Contract for opening local storage, sending a text message, and reading back the texts sent
 * before.
 */
package com.minonix.rtoyapp.tts.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.tts.bean.TTSContent;
import com.minonix.rtoyapp.tts.ui.view.TTSActivityView;

import java.util.List;

public interface  TTSPresenter extends Presenter<TTSActivityView>{
    void initDatabase();
    void sendTTSText(int msgType, String content);
    List<TTSContent> queryLocalTTS();
}
