/*
 * Signs in the app's own account on the stub server and gives it a baby in the store. It logs into
 * the toy cloud through AutoLogin's third-party login and binds a toy. The baby picker is then
 * opened, and clicking its first row must add the toy's id to that baby's serial list in the
 * server store.
 */
package com.minonix.rtoyapp.account.ui.activity;

import static com.cylebex.enlighten.AppTestSupport.click;
import static com.cylebex.enlighten.AppTestSupport.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.stub.server.Store;
import com.minonix.rtoyapp.ToyTestSupport;
import com.minonix.rtoyapp.jinbaobei.AutoLogin;
import com.minonix.rtoyapp.model.data.MasterDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's baby picked for the new toy becomes the toy's baby, and the app binds the toy's serial to it. */
@RunWith(RobolectricTestRunner.class)
public class SelectJbbBabyActivityTest {
    @Rule
    public OpenedScreens screens = new OpenedScreens();

    @Test
    public void pickedBabyIsBoundToTheToy() {
        Store.Account host = MeTestSupport.signedIn(AppTestSupport.server(), "13900000305");
        // The store's baby object is changed in place, and the final wait polls this same object's
        // robooSn.
        Store.Baby baby = AppTestSupport.server().store().addBaby(host);
        baby.nickName = "豆豆";
        baby.birthday = "2025-03-08";
        boolean[] in = new boolean[1];
        AutoLogin.getInstance().thirdLogin(RuntimeEnvironment.getApplication(), success -> in[0] = success);
        // The flag is set only from the callback, and waitFor polls it until a success is
        // reported; a false result leaves it false.
        waitFor("the toy login", () -> in[0]);
        MasterDetail toy = ToyTestSupport.bindToy();

        SelectJbbBabyActivity select = screens.add(Robolectric.buildActivity(SelectJbbBabyActivity.class).setup()).get();
        RecyclerView babies = select.findViewById(R.id.recycle_view);
        // findViewHolderForAdapterPosition needs the row already laid out; the store's baby is
        // expected to be the first row.
        click(babies.findViewHolderForAdapterPosition(0).itemView);
        waitFor("the serial bound", () -> baby.robooSn.contains(toy.getId()));
    }
}
