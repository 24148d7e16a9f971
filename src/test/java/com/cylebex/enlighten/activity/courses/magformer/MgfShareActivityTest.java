/*
 * Starts the magformer share poster the way a lesson would, through its static start() with a full
 * set of extras. It then builds the poster from the intent that the lesson fired, and checks that
 * the class name and the day count show in their text views.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A magformer class's share poster, opened with the extras its start() puts: the poster shows the class. */
@RunWith(RobolectricTestRunner.class)
public class MgfShareActivityTest {
    @Test
    public void sharePosterOpensWithTheClass() {
        // A bare activity set up only to stand in as the caller that start() launches from.
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        MgfShareActivity.start(lesson, 2, "和宝宝一起搭磁力片", "", new String[]{"已坚持学习", "第#天", "磁力片课"}, "磁力片启蒙 第一课",
                new String[]{"空间感", "动手力", "创造力"}, "邀你一起来搭", "磁力片启蒙", "扫码领取体验课", "", 3, 100, "磁力片启蒙", false);
        // getNextStartedActivity takes the intent start() fired from the lesson. Building the
        // poster from that intent is how all the extras reach it.
        MgfShareActivity poster = Robolectric.buildActivity(MgfShareActivity.class, shadowOf(lesson).getNextStartedActivity()).setup().get();

        assertEquals("磁力片启蒙 第一课", ((TextView) poster.findViewById(R.id.tv_class_name)).getText().toString());
        // The expected text goes with the 3 given to start() among its arguments.
        assertEquals("第 3 天", ((TextView) poster.findViewById(R.id.tv_song_pos)).getText().toString());
    }
}
