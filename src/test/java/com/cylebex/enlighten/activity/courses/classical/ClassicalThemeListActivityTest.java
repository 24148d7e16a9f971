/*
 * Walks the classical music course from its theme list. openThemes starts
 * ClassicalThemeListActivity at a level and waits until the ViewPager holds three theme pages;
 * startOf finds a page's start button by that page's title text. The @Before signs in an account
 * for each test; tests that need an activated course sign in their own account and add "cm" to its
 * "cm:active" marks before opening anything. CourseTestSupport.started collects the screens each
 * tap opens, and the assertions read public fields the activities fill from the server.
 */
package com.cylebex.enlighten.activity.courses.classical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicMusicVideoListActivity;
import com.cylebex.enlighten.activity.courses.classical.collection.ClassicalMusicCollectionActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The classical music course as its course-tab row opens it, before activation: the welcome and
 * the opening video stay open, a theme asks for an activation code, and the certificate is made
 * out from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicalThemeListActivityTest {
    /**
     * Set by openThemes; stays null in tests that never call it.
     */
    private ClassicalThemeListActivity themes;

    @Before
    public void signIn() {
        MainApplication.personInfo = null;
        // Appends one digit from nanoTime % 10, so a remainder of 7 gives "13800005537"; only ten
        // numbers are possible.
        MeTestSupport.signedIn(AppTestSupport.server(), "1380000553" + (System.nanoTime() % 10));
    }

    /** The list as a course row of the given level opens it (level 0 is the first visit's). */
    private void openThemes(int level) {
        ClassicalThemeListActivity.start(MainApplication.getInstance(), level);
        themes = CourseTestSupport.started(ClassicalThemeListActivity.class);
        ViewPager pager = themes.findViewById(R.id.vp_classical);
        // Both the adapter count and the laid-out child count must be three, so startOf can search
        // every page.
        MeTestSupport.waitFor("the themes", () -> pager.getAdapter().getCount() == 3 && pager.getChildCount() == 3);
    }

    /** The start button of the page whose title reads title. */
    private View startOf(String title) {
        ViewGroup pager = themes.findViewById(R.id.vp_classical);
        // Scans the laid-out pages and throws an AssertionError naming the title when no page
        // matches.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString())) return page.findViewById(R.id.tv_start);
        }
        throw new AssertionError("no page titled " + title);
    }

    @Test
    public void lockedThemeAsksForAnActivationCode() {
        openThemes(1);
        TextView start = (TextView) startOf("课程未激活");
        // Before activation the locked page's start button reads as the activation prompt.
        assertEquals("去激活", start.getText().toString());
        MeTestSupport.tap(start);
        // The tap must open ExchangeCenterActivity, where a code is entered.
        CourseTestSupport.started(ExchangeCenterActivity.class);
    }

    @Test
    public void firstVisitShowsTheWelcomeWithTheServersCertificate() {
        // The first visit puts the master's speech over the welcome, over the list.
        ClassicalThemeListActivity.start(MainApplication.getInstance(), 0);
        // Order matters: the master's speech is taken first, then the welcome screen beneath it.
        CourseTestSupport.started(MasterSpeechActivity.class);
        WelcomeClassicalActivity welcome = CourseTestSupport.started(WelcomeClassicalActivity.class);
        // A new account's welcome is not unlocked.
        assertFalse(welcome.unlocked);
        // shareInfo stays null until the server's certificate arrives.
        MeTestSupport.waitFor("the certificate", () -> welcome.shareInfo != null);
        assertEquals("宝宝的古典乐启蒙证书", welcome.shareInfo.shareTitle);
    }

    @Test
    public void certificatePageAsksTheServerForItsText() {
        openThemes(1);
        // themes is the context; TYPE_START and the remaining arguments are passed as given.
        CertificationShareActivity.start(themes, CertificationShareActivity.TYPE_START, false, null, false);
        CertificationShareActivity certificate = CourseTestSupport.started(CertificationShareActivity.class);
        MeTestSupport.waitFor("the certificate", () -> certificate.shareInfo != null);
        assertEquals("入学证书", certificate.shareTag);
    }

    @Test
    public void openingVideoPlaysTheServersVideoBeforeActivation() {
        openThemes(1);
        MeTestSupport.tap(startOf("开营仪式"));
        OpeningCeremonyVideoActivity video = CourseTestSupport.started(OpeningCeremonyVideoActivity.class);
        assertEquals("开营仪式", video.getIntent().getStringExtra("video_title"));
        // The video URL's port equals the server's port, so the page plays the video this server
        // serves.
        assertEquals(AppTestSupport.server().port(), android.net.Uri.parse(video.getIntent().getStringExtra("video_url")).getPort());
    }

    @Test
    public void themeMusicStaysClosedBeforeActivation() {
        // Opens a theme's detail directly by id, without the list.
        ClassicalThemeDetailActivity.start(MainApplication.getInstance(), "cm-2");
        ClassicalThemeDetailActivity theme = CourseTestSupport.started(ClassicalThemeDetailActivity.class);
        MeTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null
                && "请先激活古典乐启蒙课".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString()));
        // After the refusal toast, themeInfo must still be null.
        assertNull(theme.themeInfo);
    }

    @Test
    public void anActivatedThemeListsItsMusic() {
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800005528");
        // Adding to the store's marks set activates the course for this account without a code.
        AppTestSupport.server().store().marks(account, "cm:active").add("cm");
        ClassicalThemeDetailActivity.start(MainApplication.getInstance(), "cm-2");
        ClassicalThemeDetailActivity theme = CourseTestSupport.started(ClassicalThemeDetailActivity.class);
        MeTestSupport.waitFor("the theme", () -> theme.themeInfo != null);
        assertEquals("春天的声音", theme.themeInfo.title);
        // The first music in the theme's list must carry this title.
        assertEquals("四季·春", theme.themeInfo.list.get(0).title);
    }

    @Test
    public void anActivatedCoursesCollectionListsItsVideos() {
        Store.Account account = MeTestSupport.signedIn(AppTestSupport.server(), "13800005529");
        AppTestSupport.server().store().marks(account, "cm:active").add("cm");
        openThemes(1);
        MeTestSupport.tap(themes.findViewById(R.id.iv_local_compilation));
        ClassicalMusicCollectionActivity collections = CourseTestSupport.started(ClassicalMusicCollectionActivity.class);
        // Opens the second entry in the collection layout.
        MeTestSupport.tap(((ViewGroup) collections.findViewById(R.id.rl_collection)).getChildAt(1));
        ClassicMusicVideoListActivity videos = CourseTestSupport.started(ClassicMusicVideoListActivity.class);
        ViewGroup rows = videos.findViewById(R.id.recyclerview);
        // Waits for a row that already has its album name view before reading it.
        MeTestSupport.waitFor("the videos", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_album_name) != null);
        assertEquals("四季·春", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());
    }

    @Test
    public void namesEditedOnTheCertificateGoOnItsPoster() {
        openThemes(1);
        MeTestSupport.tap(startOf("开学典礼"));
        WelcomeClassicalActivity welcome = CourseTestSupport.started(WelcomeClassicalActivity.class);
        MeTestSupport.waitFor("the certificate", () -> welcome.shareInfo != null && welcome.findViewById(R.id.iv_prev) != null);
        // From the welcome, iv_prev leads to the certificate page.
        MeTestSupport.tap(welcome.findViewById(R.id.iv_prev));
        CertificationShareActivity certificate = CourseTestSupport.started(CertificationShareActivity.class);

        MeTestSupport.tap(certificate.findViewById(R.id.ztv_edit));
        EditShareNameActivity edit = CourseTestSupport.started(EditShareNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("王爸爸");
        ((EditText) edit.findViewById(R.id.et_baby_nick_name)).setText(" 小明 ");
        MeTestSupport.tap(edit.findViewById(R.id.tv_save));
        // The edit screen's result is handed to the certificate page by hand through
        // receiveResult, using the edit's result code and intent.
        shadowOf(certificate).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertEquals("王爸爸", certificate.viewUtils.tvFamilyName.getText().toString());
        // " 小明 " arrives trimmed to "小明", both on the poster and in Preferences.
        assertEquals("小明", certificate.viewUtils.tvChildName.getText().toString());
        assertEquals("小明", Preferences.getCertificationChildName());
    }
}
