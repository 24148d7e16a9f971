/*
 * Drives the avatar flow through real screens and the stub server. A baby added to the store is
 * passed to BabyInfoActivity and the camera option is chosen from its dialog. A JPEG is written to
 * the file-provider Uri that the capture intent carries, and the result is delivered so the crop
 * screen opens. Confirming the crop uploads it: the stored baby's avatar becomes a URL, and the
 * result goes back to the same page through the OpenedScreens rule. Other tests force the crop
 * save to fail with a folder, open the birthday picker with no baby, and check which name
 * KtxKt.save keeps.
 */
package com.cylebex.enlighten.activity.me.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.cylebex.enlighten.fragment.schedule.crm.CrmTimetableTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.cylebex.enlighten.AppTestSupport;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.MeTestSupport;
import com.cylebex.enlighten.OpenedScreens;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.me.AvatarCropActivity;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.stub.server.ApiServer;
import com.cylebex.stub.server.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.Collections;

/** The baby's avatar taken with the camera, cropped and uploaded, and the baby's name as the app keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BabyAvatarTest {
    /**
     * Screens added through this rule, or opened through it, stay reachable for the test. A later
     * step can then hand a result back to an earlier screen.
     */
    @Rule
    public final OpenedScreens opened = new OpenedScreens();

    @Test
    public void aPhotoTakenForTheBabyIsCroppedUploadedAndBackOnTheOpenBabyPage() throws Exception {
        ApiServer server = AppTestSupport.server();
        Store.Account account = MeTestSupport.signedIn(server, "13800009311");
        Store.Baby stored = server.store().addBaby(account);
        // The page is given a BabyInfo built here, carrying only the stored baby's id and a sex.
        PersonInfo.BabyInfo baby = new PersonInfo.BabyInfo();
        baby._id = stored.id;
        baby.sex = "M";
        // Camera permission is granted up front, so the "拍照" choice does not stop at a permission
        // request.
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // capture intent resolves to a handler.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(MainApplication.getInstance().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(MainApplication.getInstance().getPackageManager()).addIntentFilterForActivity(camera, capture);

        Intent open = new Intent(MainApplication.getInstance(), BabyInfoActivity.class).putExtra("baby", baby);
        BabyInfoActivity page = opened.add(org.robolectric.Robolectric.buildActivity(BabyInfoActivity.class, open).setup()).get();
        MeTestSupport.tap(page.findViewById(R.id.sdv_baby_avatar));
        MeTestSupport.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        MeTestSupport.waitFor("the camera", () -> shadowOf(page).peekNextStartedActivityForResult() != null);

        // The camera writes its photo where the app's file provider points it.
        ShadowActivity.IntentForResult shot = shadowOf(page).getNextStartedActivityForResult();
        // Takes the same capture out of the plain started-activity queue, so that queue is left
        // for the next start.
        shadowOf(page).getNextStartedActivity();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must belong to the app's own file-provider authority.
        assertEquals("com.cylebex.enlighten.fileprovider", output.getAuthority());
        // A 400 by 400 bitmap of one colour is written as a JPEG at quality 90 through the content
        // resolver, to the place the camera would write it.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (OutputStream out = page.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with no data, because the photo is already at EXTRA_OUTPUT.
        shadowOf(page).receiveResult(shot.intent, Activity.RESULT_OK, null);

        AvatarCropActivity crop = opened.openNext(AvatarCropActivity.class).get();
        MeTestSupport.tap(crop.findViewById(R.id.tv_ok));
        // The crop screen starting another activity marks the end of the upload. Only after that
        // is the store checked.
        MeTestSupport.waitFor("the upload", () -> shadowOf(crop).peekNextStartedActivity() != null);
        // The account is looked up again in the store, so this reads the avatar as the server
        // saved it.
        assertTrue(server.store().accountByMobile("13800009311").babies.get(0).avatar.startsWith("http"));

        // The crop comes back to the page that asked for it, which shows the new avatar.
        assertSame(page, opened.deliverNext(BabyInfoActivity.class).get());
        // The page that received the crop stays open.
        assertFalse(page.isFinishing());
    }

    /** A crop that cannot be saved (a folder stands where its file goes) says so and takes the upload dialog away. */
    @Test
    public void aCropThatCannotBeSavedLeavesThePageUsable() throws Exception {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009313");
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF3366CC);
        try (OutputStream out = new java.io.FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // mkdirs succeeding shows nothing was at the crop file's path before. The folder now there
        // makes writing the crop fail.
        assertTrue(com.cylebex.enlighten.util.FileUtils.getAvatarCropFile().mkdirs());
        Intent open = new Intent(MainApplication.getInstance(), AvatarCropActivity.class).putExtra("avatar_path", photo.getPath());
        AvatarCropActivity crop = opened.add(org.robolectric.Robolectric.buildActivity(AvatarCropActivity.class, open).setup()).get();

        MeTestSupport.tap(crop.findViewById(R.id.tv_ok));
        // ToastUtils.errorMessageText is static, so the wait reads whichever error toast text was
        // set last.
        MeTestSupport.waitFor("the error", () -> ToastUtils.errorMessageText != null
                && "图像裁剪失败".equals(ToastUtils.errorMessageText.getText().toString()));
        // The latest dialog is the upload dialog, and it must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBirthdayPickerOpensOnABabyPageOpenedWithoutABaby() {
        MeTestSupport.signedIn(AppTestSupport.server(), "13800009312");
        // The page is built with no intent extras, so it has no baby.
        BabyInfoActivity page = opened.add(org.robolectric.Robolectric.buildActivity(BabyInfoActivity.class).setup()).get();
        MeTestSupport.tap(page.findViewById(R.id.scl_baby_birthday));
        assertTrue(page.birthdayPicker.isShowing());
    }

    @Test
    public void theBabyNameKeptIsTheBabysNotTheParents() {
        PersonInfo person = new PersonInfo();
        // The parent's nickname differs from the baby's, so a match with the baby's name shows the
        // baby's name was kept.
        person.nickName = "用户0001";
        PersonInfo.BabyInfo baby = new PersonInfo.BabyInfo();
        baby.nickName = "豆豆";
        person.babies = Collections.singletonList(baby);
        KtxKt.save(person, null);
        assertEquals("豆豆", Preferences.getBabyName());

        // With the baby's nickname empty, the kept name falls back to the baby's name field.
        baby.nickName = "";
        baby.name = "王小豆";
        KtxKt.save(person, null);
        assertEquals("王小豆", Preferences.getBabyName());
    }
}
