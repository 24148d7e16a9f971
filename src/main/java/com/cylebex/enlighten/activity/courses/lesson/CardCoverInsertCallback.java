/*
 * Completion handler for a word-card cover download when the card's database row may not exist
 * yet. On success it marks the cover ready, then either updates the stored row found by _id or
 * inserts the given card if the lookup finds nothing.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;

public class CardCoverInsertCallback extends HttpCallback<File> {

    private final LearnActivity activity;
    private final int position;
    private final CardInfo cardInfo;

    public CardCoverInsertCallback(LearnActivity activity, int position, CardInfo cardInfo) {
        this.activity = activity;
        this.position = position;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onSuccess(File result) {
        activity.getCoverReady().set(position, true);
        // The callback looks the card up again by _id instead of updating cardInfo directly.
        // LearnActivity inserts the card before it submits this download, so the update branch is
        // the usual path and insert is the fallback.
        CardInfo find = activity.getDaoSession2().getCardInfoDao().queryBuilder()
                .where(CardInfoDao.Properties._id.eq(cardInfo._id)).build().unique();
        if(find != null){
            find.coverPath = result.getAbsolutePath();
            activity.getDaoSession2().getCardInfoDao().updateInTx(find);
        }else {
            cardInfo.coverPath = result.getAbsolutePath();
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
