package com.minonix.rtoyapp.alarm.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.bean.AlarmEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An alarm added from the alarm list is kept by the toy cloud and listed when the list shows again. */
@RunWith(RobolectricTestRunner.class)
public class AlarmListActivityTest {

    @Test
    public void addedAlarmIsListed() {
        ToyTestSupport.signIn("13900000102");
        AlarmListActivity list = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        click(list.getRightBtn());
        Intent add = shadowOf(list).getNextStartedActivity();
        AddEditAlarmActivity editor = Robolectric.buildActivity(AddEditAlarmActivity.class, add).setup().get();
        click(editor.findViewById(R.id.alarm_type_custom));
        ((EditText) editor.findViewById(R.id.custom_alarm_name)).setText("喂小鱼");
        ((EditText) editor.findViewById(R.id.alarm_content)).setText("该喂小鱼啦");
        click(editor.findViewById(R.id.butn_right));
        waitFor("the alarm saved", editor::isFinishing);

        AlarmListActivity again = Robolectric.buildActivity(AlarmListActivity.class).setup().get();
        ListView rows = again.findViewById(R.id.list);
        waitFor("the alarm listed", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        AlarmEntity alarm = (AlarmEntity) rows.getAdapter().getItem(0);
        assertEquals("喂小鱼", alarm.getName());
        assertEquals(1, alarm.getStatus());
    }
}
