package com.cylebex.enlighten.activity.content.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A cartoon album's page, opened as the animation hall opens it: its title and its episodes. */
@RunWith(RobolectricTestRunner.class)
public class AnimationDetailActivityTest {

    @Test
    public void cartoonAlbumListsItsEpisodes() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800008811");
        MainApplication app = MainApplication.getInstance();
        AnimationDetailActivity.start(app, "album-video-1", "", "律动动画", "");
        AnimationDetailActivity page = Robolectric.buildActivity(AnimationDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView episodes = page.findViewById(R.id.ztv_section_name);
        AppTestSupport.waitFor("the episodes", () -> "选集（2）".equals(episodes.getText().toString()));
        assertEquals("律动动画", ((TextView) page.findViewById(R.id.ztv_title)).getText().toString());
    }
}
