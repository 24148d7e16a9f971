/*
 * Opens the identity page, clicks a row of its relation list, and checks that the page finishes
 * and that the next activity it started is the pre-add-toy screen.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;

import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After registering, choosing one's place in the family goes on to adding a toy. */
@RunWith(RobolectricTestRunner.class)
public class IdentityInFamilyActivityTest {

    @Test
    public void choosingARelationGoesOnToAddingAToy() {
        IdentityInFamilyActivity activity = Robolectric.buildActivity(IdentityInFamilyActivity.class).setup().get();
        // The ListView is taken as the first child of the content frame, so this cast breaks if
        // the layout root changes.
        ListView relations = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 is the second row, so the list must hold at least two entries.
        shadowOf(relations).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(PreAddPuddingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
