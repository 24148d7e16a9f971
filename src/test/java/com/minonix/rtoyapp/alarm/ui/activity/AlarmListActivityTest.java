/*
 * Adds a custom alarm from the list's right button through the editor page, then builds a fresh
 * list to read the toy cloud's copy. The second test also opens that alarm from the list and
 * deletes it through the confirm dialog. It then pauses and resumes the same list, which must show
 * its empty layout and no rows. Intents the list starts are caught with shadowOf and replayed into
 * new editor activities, and withText finds a dialog button by its shown text.
 */
package com.minonix.rtoyapp.alarm.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bean.AlarmEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An alarm added from the alarm list is kept by the toy cloud and listed when the list shows again. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListActivityTest {

    @Test
    public void addedAlarmIsListed() {
        ToyTestSupport.signIn("13900000102");
        AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        // Robolectric does not start the next activity by itself, so the intent the right button
        // started is taken and built into an editor here.
        click(list.getRightBtn());
        Intent add = shadowOf(list).getNextStartedActivity();
        AddEditAlarmActivity editor = Robolectric.buildActivity(AddEditAlarmActivity.class, add).setup().get();
        click(editor.findViewById(R.id.alarm_type_custom));
        ((EditText) editor.findViewById(R.id.custom_alarm_name)).setText("喂小鱼");
        ((EditText) editor.findViewById(R.id.alarm_content)).setText("该喂小鱼啦");
        click(editor.findViewById(R.id.butn_right));
        waitFor("the alarm saved", editor::isFinishing);

        // A new list activity is built instead of reusing the first, so its rows come from a fresh
        // load.
        AlarmListActivity again = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        ListView rows = again.findViewById(R.id.list);
        // The adapter is checked for null first, because the wait may begin before the list has
        // one.
        waitFor("the alarm listed", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        AlarmEntity alarm = (AlarmEntity) rows.getAdapter().getItem(0);
        assertEquals("喂小鱼", alarm.getName());
        assertEquals(1, alarm.getStatus());
    }

    @Test
    public void deletedAlarmLeavesTheList() {
        ToyTestSupport.signIn("13900007114");
        AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        click(list.getRightBtn());
        AddEditAlarmActivity editor = Robolectric.buildActivity(AddEditAlarmActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        click(editor.findViewById(R.id.alarm_type_custom));
        ((EditText) editor.findViewById(R.id.custom_alarm_name)).setText("喂小鱼");
        ((EditText) editor.findViewById(R.id.alarm_content)).setText("该喂小鱼啦");
        click(editor.findViewById(R.id.butn_right));
        waitFor("the alarm saved", editor::isFinishing);

        // Kept as a controller so the same list instance can be paused and resumed after the
        // delete.
        ActivityController<AlarmListActivity> again = Robolectric.buildActivity(AlarmListActivity.class).setup();
        ListView rows = again.get().findViewById(R.id.list);
        waitFor("the alarm listed", () -> rows.getAdapter().getCount() > 0);
        // the alarm is opened from the list and deleted there; then the list shows again
        rows.performItemClick(null, 0, 0);
        // The row click starts the editor for that alarm; its intent is replayed into a new
        // editor, which offers the delete button.
        AddEditAlarmActivity edit = Robolectric.buildActivity(AddEditAlarmActivity.class, shadowOf(again.get()).getNextStartedActivity()).setup().get();
        click(edit.findViewById(R.id.delete_btn));
        // withText searches the dialog's decor view for the confirm label and returns null when
        // nothing matches.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.butn_confirm)));
        waitFor("the alarm deleted", edit::isFinishing);
        // Pausing and resuming runs the list's resume steps again without recreating it. Because
        // of that, rows and empty, found on the same instance, stay valid.
        again.pause().resume();
        View empty = again.get().findViewById(R.id.empty_layout);
        waitFor("the empty tips", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getCount());
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the string; buttons
     * match too, as Button extends TextView. It returns null when no view matches. contentEquals
     * compares characters whatever CharSequence type the text is.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
