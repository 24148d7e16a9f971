/*
 * Completion handler for a word-card video download. On success it flags the card's video as ready
 * in the activity and writes the local file path into the card's database row.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;

public class CardVideoCallback extends HttpCallback<File> {

    private final LearnActivity activity;
    private final int position;
    private final CardInfo cardInfo;

    public CardVideoCallback(LearnActivity activity, int position, CardInfo cardInfo) {
        this.activity = activity;
        this.position = position;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onSuccess(File result) {
        // position indexes the videoReady list, which LearnActivity sizes to the number of cards
        // before any download is submitted.
        activity.getVideoReady().set(position, true);
        cardInfo.videoPath = result.getAbsolutePath();
        activity.getDaoSession2().getCardInfoDao().updateInTx(cardInfo);
    }

    @Override
    public void onFail(Exception exception) {

    }

    @Override
    public void onFinish() {

    }
}
