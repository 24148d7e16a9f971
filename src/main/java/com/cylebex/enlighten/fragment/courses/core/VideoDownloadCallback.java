/*
 * HTTP callback for one card's video download. On success it stores the downloaded file's absolute
 * path as videoPath in the card's database row. On failure it clears the fragment's allDownloadsOk
 * flag. On finish it releases one count of the batch latch that the launch task waits on.
 */
package com.cylebex.enlighten.fragment.courses.core;

import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.http.HttpCallback;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class VideoDownloadCallback extends HttpCallback<File> {
    public final WordCardKtToJavaFragment fragment;
    public final CardInfo info;
    public final CountDownLatch latch;

    @Override
    public void onSuccess(File result) {
        // unique() gives null when no row has this card's _id.
        CardInfo local = WordCardKtToJavaFragment.getDaoSession(fragment).getCardInfoDao().queryBuilder()
                .where(CardInfoDao.Properties._id.eq(info._id))
                .build()
                .unique();
        if (local != null) {
            // Only videoPath is changed on the stored row, so a coverPath already saved by the
            // cover callback is kept.
            local.videoPath = result.getAbsolutePath();
            WordCardKtToJavaFragment.getDaoSession(fragment).getCardInfoDao().updateInTx(local);
        } else {
            info.videoPath = result.getAbsolutePath();
            // With no stored row, the in-memory card is inserted, carrying the new videoPath.
            WordCardKtToJavaFragment.getDaoSession(fragment).getCardInfoDao().insertInTx(info);
        }
    }

    public VideoDownloadCallback(WordCardKtToJavaFragment fragment, CardInfo info, CountDownLatch latch) {
        super();
        this.fragment = fragment;
        this.info = info;
        this.latch = latch;
    }

    @Override
    public void onFail(Exception e) {
       fragment.allDownloadsOk.set(false);
    }

    @Override
    public void onFinish() {
       // Only onFinish counts the latch down, not onSuccess or onFail, so each download releases
       // exactly its one share here.
       latch.countDown();
    }
}
