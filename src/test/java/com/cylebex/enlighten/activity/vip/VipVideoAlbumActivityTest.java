/*
 * Robolectric tests for VipVideoAlbumActivity, started with album_id and page_video_album_type
 * extras and followed through the OpenedScreens rule. A known album lists its two videos and a
 * no-more-data row. Tapping the first video starts ContentVideoDetailActivity with both the album
 * and video ids. An unknown album shows the server's error message as a toast and leaves the list
 * empty. Its title still appears, because the title follows the type extra and not the server's
 * answer.
 */
package com.cylebex.enlighten.activity.vip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.ToastUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A video album's page (its openers are other-version galleries: started with their extras). */
@RunWith(RobolectricTestRunner.class)
public class VipVideoAlbumActivityTest {
    /**
     * Started screens are registered here; openNext takes the next one of a given class.
     */
    @Rule
    public final OpenedScreens screens = new OpenedScreens();

    @Test
    public void albumListsItsVideosAndOpensTheTappedOne() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13813130003");
        // Type 0 gives the title checked below, 亲子游戏.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipVideoAlbumActivity.class)
                .putExtra("album_id", "cva-game-1").putExtra("page_video_album_type", 0);
        VipVideoAlbumActivity page = screens.add(Robolectric.buildActivity(VipVideoAlbumActivity.class, intent).setup()).get();
        RecyclerView list = page.findViewById(R.id.videoList);
        // the album's two videos and the no-more-data row
        AppTestSupport.waitFor("the videos", () -> list.getAdapter().getItemCount() == 3);
        // The count alone does not mean a row is laid out; the first holder is awaited before it
        // is read.
        AppTestSupport.waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("亲子游戏", ((TextView) page.findViewById(R.id.titleTxt)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("拍拍手", ((TextView) first.findViewById(R.id.videoTitle)).getText().toString());

        AppTestSupport.click(first);
        // Consumes the started detail screen from the rule.
        Intent next = screens.openNext(ContentVideoDetailActivity.class).getIntent();
        assertEquals("cva-game-1", next.getStringExtra("album_id"));
        // The first video, cv-801, is sent alongside the album id.
        assertEquals("cv-801", next.getStringExtra("video_id"));
    }

    @Test
    public void anAlbumTheServerDoesNotKnowShowsItsAnswerAndNoVideos() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13813130007");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipVideoAlbumActivity.class)
                .putExtra("album_id", "cva-none").putExtra("page_video_album_type", 1);
        VipVideoAlbumActivity page = screens.add(Robolectric.buildActivity(VipVideoAlbumActivity.class, intent).setup()).get();
        // the error toast's text (it shows a moment later)
        AppTestSupport.waitFor("the answer", () -> ToastUtils.errorMessageText != null
                && "内容不存在".equals(ToastUtils.errorMessageText.getText().toString()));
        // The title shows although the server returned no album: it comes from type 1 (育儿说).
        assertEquals("育儿说", ((TextView) page.findViewById(R.id.titleTxt)).getText().toString());
        // The adapter exists but holds no videos.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.videoList)).getAdapter().getItemCount());
    }
}
