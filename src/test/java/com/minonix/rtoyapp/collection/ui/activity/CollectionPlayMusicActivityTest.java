/*
 * Collects one song through the resource SDK, as the play page would, and waits for the toy cloud
 * to confirm. Only then does it open the collection screen, so the screen's load can see the song.
 * The first item listed must carry the song's title.
 */
package com.minonix.rtoyapp.collection.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.cylebex.enlighten.R;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.collection.model.dao.PlayMusicCollection;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A song collected (as the play page collects it) shows on the collection page's single-song tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionPlayMusicActivityTest {

    @Test
    public void collectedSongIsListed() {
        ToyTestSupport.signIn("13900000105");
        boolean[] added = new boolean[1];
        new ResourceManager(RuntimeEnvironment.getApplication()).addCollection(
                Collections.singletonList(new CollectionResourceReq(11, 101)), "device", new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport result) {
                        added[0] = true;
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
        // Opening the screen before the cloud confirms could leave the list empty.
        waitFor("the song collected", () -> added[0]);

        CollectionPlayMusicActivity activity = Robolectric.buildActivity(CollectionPlayMusicActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // Waits for an adapter with at least one item, since the list fills only after the cloud
        // answers.
        waitFor("the collection listed", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("小星星", ((PlayMusicCollection) list.getAdapter().getItem(0)).getTitle());
    }
}
