package com.cylebex.enlighten.activity.courses.core.monthage.special;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.CourseTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ThemeBean;
import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A month-age special course: its cards by category under its name. */
@RunWith(RobolectricTestRunner.class)
public class SpecialDevelopmentActivityTest {
    @Test
    public void specialCourseShowsItsCardsAndCategories() {
        MainApplication.personInfo = null;
        MeTestSupport.signedIn(AppTestSupport.server(), "13800005524");
        SpecialDevelopmentActivity.Companion.start(MainApplication.getInstance(), "pcs-1", 1, 12, false, "language");
        SpecialDevelopmentActivity screen = CourseTestSupport.started(SpecialDevelopmentActivity.class);
        RecyclerView cards = screen.findViewById(R.id.rv_month_age_list);

        MeTestSupport.waitFor("the cards", () -> cards.getAdapter().getItemCount() == 2);
        assertEquals("听儿歌", ((ThemeBean) ((MultiTypeAdapter) cards.getAdapter()).getItems().get(0)).getMainTitle());
        // a course other than the music one shows its name instead of category tabs
        // (the screen's own title, beside the cards' titles of the same id)
        ViewGroup page = (ViewGroup) cards.getParent();
        TextView title = null;
        for (int i = 0; i < page.getChildCount(); i++) if (page.getChildAt(i).getId() == R.id.tv_title) title = (TextView) page.getChildAt(i);
        assertEquals("语言发展专项", title.getText().toString());
    }
}
