/*
 * Opens the landscape word-card activity for a lesson, first making sure each card's video and
 * cover are downloaded and recorded in the database. enterWordCard turns the lesson's videos into
 * CardInfo objects and launches at once when every card is cached. Otherwise it queues two
 * downloads per card on the pool. Their callbacks save file paths, clear allDownloadsOk on failure
 * and count down a shared latch. A last queued task waits on that latch and posts
 * LandscapeLaunchRunnable to the UI thread. The pool is created in onCreate and shut down in
 * onDestroy.
 */
package com.cylebex.enlighten.fragment.courses.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.courses.lesson.WordCardLandscapeActivity;
import com.cylebex.enlighten.bean.CardInfo;
import com.cylebex.enlighten.bean.WordCardsBean;
import com.cylebex.enlighten.bean.WordVideoBean;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.greendao.CardInfoDao;
import com.cylebex.enlighten.greendao.DaoSession;
import com.cylebex.enlighten.http.HttpClient;
import com.cylebex.enlighten.util.FileUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public class WordCardKtToJavaFragment extends BaseFragment {
    public ThreadPoolExecutor threadPool;
    public DaoSession daoSession;
    /**
     * Shared by the download callbacks, which clear it, and LandscapeLaunchRunnable, which reads
     * it; it is reset for each batch.
     */
    public AtomicBoolean allDownloadsOk = new AtomicBoolean(true);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int numberOfCores = GlobalConstants.NUMBER_OF_CORES;
        // With an unbounded LinkedBlockingQueue the pool never grows past numberOfCores threads;
        // further tasks wait in the queue instead.
        threadPool = new ThreadPoolExecutor(
                numberOfCores, numberOfCores * 2,
                1, GlobalConstants.KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<>());
        daoSession = MainApplication.getInstance().getDaoSession();
    }

    @Override
    public void onDestroy() {
        // shutdown still runs tasks already queued but refuses new ones, so enterWordCard cannot
        // queue downloads after this.
        threadPool.shutdown();
        super.onDestroy();
    }

    /**
     * Static accessor used by the download callbacks to reach this fragment's database session.
     */
    public static DaoSession getDaoSession(WordCardKtToJavaFragment fragment) {
        return fragment.daoSession;
    }

    public void enterWordCard(WordCardsBean wordCount) {
        // A lesson with null or no videos only shows a toast.
        if (wordCount.getVideos() == null || wordCount.getVideos().size() == 0) {
            ToastUtils.showErrorShortMessage("数据为空");
            return;
        }
        ArrayList<CardInfo> cards = new ArrayList<>();
        for (WordVideoBean item : wordCount.getVideos()) {
            CardInfo card = new CardInfo();
            card.set_id(item.get_id());
            card.setMean(item.getWordMeaning());
            card.setWord(item.getWord());
            card.setVideoCover(item.getCover());
            // The video URL is picked from the bean by KtxKt.findVideoUrl rather than read from
            // one field.
            card.setVideoUrl(KtxKt.findVideoUrl(item));
            cards.add(card);
        }
        String lessonName = wordCount.getMainTitle();
        boolean allCached = true;
        // A card counts as cached only with a stored row, non-empty video and cover paths, and a
        // video file present on disk. The first card that fails these checks ends the loop.
        for (CardInfo card : cards) {
            CardInfo result = daoSession.getCardInfoDao().queryBuilder()
                    .where(CardInfoDao.Properties._id.eq(card._id))
                    .build()
                    .unique();
            if (result == null) {
                allCached = false;
                break;
            }
            String videoPath = result.getVideoPath();
            if (TextUtils.isEmpty(videoPath)
                    || TextUtils.isEmpty(result.getCoverPath())
                    || !new File(videoPath).exists()) {
                allCached = false;
                break;
            }
        }
        if (allCached) { // 如果都下载好了，就直接启动WordCardLandscapeActivity
            Intent intent = new Intent(getActivity(), WordCardLandscapeActivity.class);
            intent.putExtra("card_info", cards);
            intent.putExtra("song_name", lessonName);
            startActivity(intent);
            return;
        }
        CountDownLatch latch = new CountDownLatch(cards.size() * 2);//每个卡片1个视频和1个封面
        // Loading is shown before any download starts; LandscapeLaunchRunnable hides it.
        showLoading();
        // Resetting the flag keeps a failure from an earlier batch from blocking this one.
        allDownloadsOk.set(true);
        for (CardInfo card : cards) {
            threadPool.submit(() -> downloadVideo(card, latch));
            threadPool.submit(() -> downloadCover(card, latch));
        }
        // Queued after every download task, so with the FIFO queue it is taken only after all of
        // them have started; it then blocks its thread on the latch.
        threadPool.submit(() -> awaitDownloadsAndLaunch(latch, cards, lessonName));
    }

    // 等待全部下载结束后，在主线程启动横屏单词卡页面
    private void awaitDownloadsAndLaunch(CountDownLatch latch, ArrayList cards, String lessonName) {
        try {
            latch.await();
            // The launch goes through runOnUiThread because startActivity and the dialog calls
            // must run on the main thread; if interrupted, nothing is launched.
            getActivity().runOnUiThread(new LandscapeLaunchRunnable(this, cards, lessonName));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void downloadVideo(CardInfo card, CountDownLatch latch) {
        // The video is saved in the word-card video directory under a name derived from the card's
        // _id.
        HttpClient.downloadFile(
                card.videoUrl,
                FileUtils.getWordCardVideoDir(),
                FileUtils.getMp4FileNameWithoutSuffix(card._id),
                new VideoDownloadCallback(this, card, latch));
    }

    private void downloadCover(CardInfo card, CountDownLatch latch) {
        // The cover is saved in the word-card cover directory under a name derived from the card's
        // _id.
        HttpClient.downloadFile(
                card.videoCover,
                FileUtils.getWordCardCoverDir(),
                FileUtils.getAlbumFileName(card._id),
                new CoverDownloadCallback(this, card, latch));
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }
}
