/*
 * Opens the module's more-resources screen with no baby and no sign-in, waits for its module list,
 * and checks both the item count and the texts drawn. The list is measured and laid out by hand at
 * 1080 by 1920 so its rows are created and bound. collectTexts then walks the view tree and
 * gathers the text of every TextView.
 */
package com.minonix.rtoyapp.home.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The toy module's "more resources" page lists the modules its host answers for the baby's age. */
@RunWith(RobolectricTestRunner.class)
public class MoreResourceActivityTest {

    @Before
    public void setUp() {
        // Called for its effect of setting up the test server before any screen starts; the
        // returned value is not kept.
        AppTestSupport.server();
    }

    @Test
    public void listsTheModulesForTheBabysAge() {
        MoreResourceActivity activity = Robolectric.buildActivity(MoreResourceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        waitFor("the resource modules", () -> list.getAdapter() != null);
        // No baby is known, so the age is 0 months: the 0-12 and 0-36 modules, not the 24-72 one.
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates and binds its rows only during a layout pass, so without this
        // there would be no texts to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        // The collected texts go into the failure message, so a mismatch shows what was drawn.
        assertTrue(texts.toString(), texts.contains("宝宝儿歌") && texts.contains("睡前故事"));
        assertTrue(texts.toString(), !texts.contains("英语启蒙"));
    }

    private static void collectTexts(View view, List<String> out) {
        // The walk is depth-first, so every TextView in the tree, however deep, ends up in out in
        // tree order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
