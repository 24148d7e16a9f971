/*
 * Completion handler for a word-card video download when the card's database row may not exist
 * yet. On success it marks the video ready, then either updates the stored row found by _id or
 * inserts the given card if that lookup finds nothing.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;

public class CardVideoInsertCallback extends HttpCallback<File> {

    private final LearnActivity activity;
    private final int position;
    private final CardInfo cardInfo;

    public CardVideoInsertCallback(LearnActivity activity, int position, CardInfo cardInfo) {
        this.activity = activity;
        this.position = position;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onSuccess(File result) {
        activity.getVideoReady().set(position, true);
        // The callback queries by _id instead of writing to cardInfo directly. LearnActivity
        // inserts new cards before it submits their downloads, so the row is normally found here
        // and updated.
        CardInfo find = activity.getDaoSession2().getCardInfoDao().queryBuilder()
                .where(CardInfoDao.Properties._id.eq(cardInfo._id)).build().unique();
        if(find != null){
            find.videoPath = result.getAbsolutePath();
            activity.getDaoSession2().getCardInfoDao().updateInTx(find);
        }else {
            cardInfo.videoPath = result.getAbsolutePath();
            activity.getDaoSession2().getCardInfoDao().insertInTx(cardInfo);
        }
    }

    @Override
    public void onFail(Exception exception) {

    }

    @Override
    public void onFinish() {

    }
}
