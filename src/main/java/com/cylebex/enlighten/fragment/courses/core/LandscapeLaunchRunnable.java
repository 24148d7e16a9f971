/*
 * Posted to the UI thread once every download of a batch has finished. If any download failed, it
 * shows a retry toast. Otherwise it opens WordCardLandscapeActivity with the same extras keys as
 * the direct launch in enterWordCard. It closes the loading dialog on both paths.
 */
package com.cylebex.enlighten.fragment.courses.core;

import android.content.Intent;

import com.cylebex.enlighten.activity.courses.lesson.WordCardLandscapeActivity;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.ArrayList;

public class LandscapeLaunchRunnable implements Runnable{
    public final WordCardKtToJavaFragment fragment;
    public final ArrayList cards;
    public final String lessonName;

    @Override
    public void run() {
        // allDownloadsOk is reset to true at the start of the batch and cleared by any failing
        // callback.
        if (!fragment.allDownloadsOk.get()) {
            ToastUtils.showErrorShortMessage("数据准备中，请稍后重试");
            fragment.hideLoading();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), WordCardLandscapeActivity.class);
        intent.putExtra("card_info", cards);
        intent.putExtra("song_name", lessonName);
        fragment.startActivity(intent);
        fragment.hideLoading();
    }

    public LandscapeLaunchRunnable(WordCardKtToJavaFragment fragment,ArrayList cards,String lessonName) {
        this.fragment = fragment;
        this.cards = cards;
        this.lessonName = lessonName;
    }
}
