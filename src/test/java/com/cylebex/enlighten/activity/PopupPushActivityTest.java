package com.cylebex.enlighten.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cylebex.enlighten.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen a tapped push notice opens (the push stand-in hands it the notice in its extras). */
@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {

    @Test
    public void openedNoticeIsTakenAndTheScreenCloses() {
        Intent notice = new Intent(MainApplication.getInstance(), PopupPushActivity.class)
                .putExtra("title", "上课提醒").putExtra("summary", "今晚七点上课").putExtra("url", "cylebex://go/myCourse");
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, notice).setup().get();
        assertTrue(popup.isFinishing());
    }
}
