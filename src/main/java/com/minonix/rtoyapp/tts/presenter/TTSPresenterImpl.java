/*
 * Sends text as chat messages to the master that was current at construction, and records each
 * successfully sent text in a local DAO so it can be read back. initDatabase must run first for
 * texts to be stored or listed. Without it, sends still go out but nothing is saved, and
 * queryLocalTTS returns null.
 */
package com.minonix.rtoyapp.tts.presenter;

import android.content.Context;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.chat.model.ChatManager;
import com.minonix.rtoyapp.chat.model.ChatMessage;
import com.minonix.rtoyapp.collection.model.historydao.PuddingHistoryCacheManager;
import com.minonix.rtoyapp.collection.model.historydao.tts.TTSContentDao;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.tts.bean.TTSContent;
import com.minonix.rtoyapp.tts.ui.view.TTSActivityView;
import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.Collections;
import java.util.List;

public class TTSPresenterImpl  extends BasePresenter<TTSActivityView> implements TTSPresenter{

    private Context context;
    private TTSContentDao ttsContentDao;
    private String masterId;

    public TTSPresenterImpl(Context context) {
        this.context = context;
        // Read once here; if the current master changes later, this presenter keeps the old id.
        this.masterId = AccountUtil.getCurrentMasterId();
    }

    @Override
    public void initDatabase() {
        PuddingHistoryCacheManager puddingHistoryCacheManager = PuddingHistoryCacheManager.
                getInstance(BaseApplication.mApp);
        ttsContentDao = puddingHistoryCacheManager.getTTSContentDao();
    }

    @Override
    public void sendTTSText(int i, final String s) {
        // Null or empty text returns without sending anything or telling the view.
        if(s == null || s.length() == 0){
            return;
        }
        ChatMessage msg = ChatMessage.createTxtSendMessage(masterId,s);
        ChatManager.getInstance().sendTextMessage(context, msg,
                new ChatManager.SendMessageListener() {

            @Override
            public void onSendSuccessful() {
                // A text is stored only after a successful send, and only once the DAO exists.
                if(ttsContentDao != null){
                    ttsContentDao.insert(new TTSContent(s));
                }
                if(getActivityView() != null){
                    getActivityView().sendTTSTextSuccess(s);
                }
            }

            @Override
            public void onSendFailure(int errorCode) {
                if(getActivityView() != null) {
                    getActivityView().sendTTSTextError(errorCode);
                }
            }
        });
    }

    @Override
    public List<TTSContent> queryLocalTTS() {
        List<TTSContent> list = null;
        try {
            // At most the 100 most recent records are returned, oldest first. Any exception,
            // including a null DAO, makes the method return null rather than an empty list.
            list = ttsContentDao.queryBuilder().orderRaw("ROWID DESC").limit(100).list();
            // The query returns newest first, so reversing gives oldest first. With rows 1 to 150,
            // the query returns 150 down to 51, and the reverse gives 51 up to 150.
            Collections.reverse(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
