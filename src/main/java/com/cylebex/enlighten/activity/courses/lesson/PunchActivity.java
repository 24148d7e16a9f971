/*
 * Shows a check-in card built from values passed in by start(), lets the user edit its text and
 * photos in EditPunchActivity, then captures the card as a bitmap and shares it to the WeChat
 * timeline. onCreate reads the intent extras, fills the views and starts loading the background,
 * avatar and QR code. An edit result updates content and photoPaths, recomputes contentChanged and
 * hasPhotos, and from these picks which QR code URL to reload and what size the background gets.
 * hasPhotos sets both the container size and the share bitmap size, and qrCodeLoaded decides
 * whether sharing may go ahead. Every exit path ends in finish(), which empties the save directory
 * on a background thread.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.EditPhotoGridAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 打卡界面
 */

public class PunchActivity extends Activity {

    @BindView(R.id.rl_content_container)    RelativeLayout rlContentContainer;
    @BindView(R.id.ll_punch_edit)           LinearLayout llPunchEdit;
    @BindView(R.id.rl_photo)                RelativeLayout rlPhoto;
    @BindView(R.id.tv_content)              TextView tvContent;
    @BindView(R.id.sdv_bg)                  SimpleDraweeView sdvBg;
    @BindView(R.id.sdv_qrcode)              ImageView sdvQrCode;
    @BindView(R.id.tv_title)                TextView tvTitle;
    @BindView(R.id.tv_day)                  TextView tvDay;
    @BindView(R.id.tv_slogan)               TextView tvSlogan;

    @BindView(R.id.tv_share_tip)            TextView mShareTipView;
    @BindView(R.id.tv_share_tip1)           TextView mShareTipView1;

    @BindView(R.id.tv_qrcode_des)           TextView tvQrCodeDes;
    @BindView(R.id.tv_frame_des)            TextView tvFrameDes;

    @BindView(R.id.tv_invite_text)          TextView mTvInviteText;

    @BindView(R.id.ll_content)              LinearLayout llContent;
    @BindView(R.id.tv_punch_hint)           TextView tvPunchHint;
    @BindView(R.id.ic_cylebex)                ImageView ivCylebex;
    @BindView(R.id.sdv_avatar)              SimpleDraweeView sdvAvatar;
    @BindView(R.id.rl_title)                RelativeLayout rlTitle;

    @BindView(R.id.tv_top_title_desc)       TextView tvTopTitleDesc;
    @BindView(R.id.zh_top_title)            ZhTextView zhTopTitle;

    @BindView(R.id.rv_photos)               RecyclerView rvPhotos;
    @BindView(R.id.sv_container)            ScrollView svContainer;
    @BindView(R.id.ll_qrcode)         LinearLayout llQrCode;

    /**
     * Latest card snapshot made by shareCard; it is replaced on each share.
     */
    public Bitmap          shareBitmap;

    public String          content;
    public String          qrCodeUrl;
    public String          qrCodeHehp;
    public String          qrCodeHenp;
    public String          qrCodeNehp;
    public String          todayBg;
    public String          inviteText;
    public String          shareTip;
    public String          shareTip1;

    public String          defaultContent;
    /**
     * Both flags are recomputed by updateFlags after each edit result, and they feed the QR code
     * choice, the card height and the "Edit" analytics value.
     */
    public boolean         contentChanged      = false;
    public boolean         hasPhotos           = false;
    public boolean         qrCodeLoaded        = false;
    /**
     * Counts loadQrCode calls so that a callback from an older request can tell that a newer one
     * has replaced it.
     */
    private int            qrCodeRequest       = 0;
    public boolean         dayWidthSet;

    public String          topDesc;
    public String          topTitle;
    /**
     * Stays at -2 when the launcher sends no score; 0 tags analytics as "Invite", -1 or any
     * positive value as "Checkin", and any other value sends no status event.
     */
    public int             punchScore          = -2;
    public IWXAPI          wxApi;
    public boolean         passOriginContent   = true;
    public ArrayList<String>   photoPaths;
    public EditPhotoGridAdapter photoAdapter;

    public long resumeTime = 0L;

    /**
     * When true, the next window focus change resizes rlPhoto. It is set on restart and after new
     * photos arrive, and cleared once the resize is done or on pause.
     */
    public boolean photoLayoutPending = true;

    public String currentQrCodeUrl;

    public final void clearSaveDirAsync() {
        // Runs the file deletion off the main thread so that finish() does not wait on disk I/O.
        new Thread(() -> clearSaveDir()).start();
    }

    /**
     * Deletes only the direct entries of GlobalConstants.SAVE_DIR; File.delete does not remove a
     * subdirectory that still has files in it.
     */
    public static void clearSaveDir() {
        File file = new File(GlobalConstants.SAVE_DIR);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                f.delete();
            }
        }
    }

    public final void adjustPhotoSize() {
        if (!photoLayoutPending) {
            return;
        }
        int width = ScreenUtils.getScreenWidth();
        // For a screen width of 1080 px this gives 1920 px with photos (16:9 portrait) and 1620 px
        // without (3:2). shareCard and loadBackground use the same formula so that the capture
        // matches the layout.
        int height = (int) (hasPhotos ? width * 16.0 / 9 : width * 3.0 / 2);
        ViewGroup.LayoutParams params = rlPhoto.getLayoutParams();
        params.width = width;
        params.height = height;
        rlPhoto.setLayoutParams(params);

        photoLayoutPending = false;
    }

    public static void start(Activity activity, String punchDefaultContent, String title,
                             String qrCodeDes, String frameDes, String sub_des,
                             String topTitle, String topDesc, String todayBg, String shareDay,
                             String qr_code, String inviteText, String shareTip, String shareTip1,
                             String qrCodeHehp, String qrCodeHenp, String qrCodeNehp, int meScore) {
        // Every extra key here must match the key that onCreate reads, or that field arrives as
        // null (or -2 for the score).
        Intent intent = new Intent(activity, PunchActivity.class);
        intent.putExtra("punch_default_content", punchDefaultContent);
        intent.putExtra("punch_title", title);
        intent.putExtra("punch_qrCodeDes", qrCodeDes);
        intent.putExtra("punch_frameDes", frameDes);
        intent.putExtra("punch_sub_des", sub_des);
        intent.putExtra("punch_top_title",topTitle);
        intent.putExtra("punch_top_des",topDesc);
        intent.putExtra("punch_today_bg", todayBg);
        intent.putExtra("punch_share_day", shareDay);
        intent.putExtra("punch_qr_code", qr_code);
        intent.putExtra("punch_invite_text", inviteText);
        intent.putExtra("punch_share_tip", shareTip);
        intent.putExtra("punch_share_tip1", shareTip1);
        intent.putExtra("punch_qr_code_hehp", qrCodeHehp);
        intent.putExtra("punch_qr_code_henp", qrCodeHenp);
        intent.putExtra("punch_qr_code_nehp", qrCodeNehp);
        intent.putExtra("me_punch_score", meScore);
        activity.startActivity(intent);
        // Slides in from the bottom, matching the out_to_bottom animation used when the page is
        // closed or Back is pressed.
        activity.overridePendingTransition(R.anim.in_from_bottom_activity, 0);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch);

        // Views must be bound before any of them is touched below; injection then fills the fields
        // that the base component provides.
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        // The API object registered here is unregistered in onDestroy, just as the EventBus
        // subscription is.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        content = intent.getStringExtra("punch_default_content");
        punchScore = intent.getIntExtra("me_punch_score", -2);
        // Kept so that updateFlags can tell whether the user's text differs from the text passed
        // in, and so that an empty edit can fall back to it.
        defaultContent = content;
        todayBg = intent.getStringExtra("punch_today_bg");
        qrCodeUrl = intent.getStringExtra("punch_qr_code");
        qrCodeHenp = intent.getStringExtra("punch_qr_code_henp");
        qrCodeNehp = intent.getStringExtra("punch_qr_code_nehp");
        qrCodeHehp = intent.getStringExtra("punch_qr_code_hehp");
        inviteText = intent.getStringExtra("punch_invite_text");
        shareTip = intent.getStringExtra("punch_share_tip");
        shareTip1 = intent.getStringExtra("punch_share_tip1");
        topTitle = intent.getStringExtra("punch_top_title");
        topDesc = intent.getStringExtra("punch_top_des");

        String day = intent.getStringExtra("punch_share_day");

        // Pads single-digit days to two characters, so "7" shows as "07" and "12" stays "12".
        if (Integer.parseInt(day) < 10) {
            tvDay.setText("0" + day);
        } else {
            tvDay.setText(day);
        }
        tvContent.setText(content);
        tvTitle.setText(intent.getStringExtra("punch_title"));
        tvQrCodeDes.setText(intent.getStringExtra("punch_qrCodeDes"));
        tvFrameDes.setText(intent.getStringExtra("punch_frameDes"));
        tvSlogan.setText(intent.getStringExtra("punch_sub_des"));

        if(!TextUtils.isEmpty(topTitle)){
            zhTopTitle.setText(topTitle);
        }

        if(!TextUtils.isEmpty(topDesc)){
            tvTopTitleDesc.setText(topDesc);
        }

        if (punchScore == 0) {
            BuryDataManager.getInstance().screenUb("MusicCheckinPreview", "Status", "Invite");
        } else if (punchScore == -1 || punchScore > 0) {
            BuryDataManager.getInstance().screenUb("MusicCheckinPreview", "Status", "Checkin");
        }
        // The nickname and a space are put in front of the invite text. With the nickname "Amy",
        // characters 0 to 3 get a 14 sp span and the rest, starting with the space, gets 12 sp.
        StringBuilder inviteTextBuilder = new StringBuilder();
        inviteTextBuilder.append(Preferences.getWxNickName()).append(" ");
        inviteTextBuilder.append(intent.getStringExtra("punch_invite_text"));
        SpannableStringBuilder spannableStringBuilder
                = new SpannableStringBuilder(inviteTextBuilder.toString());
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(ScreenUtils.sp2px(14), false),
                0,
                Preferences.getWxNickName().length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(
                new AbsoluteSizeSpan(ScreenUtils.sp2px(12), false),
                Preferences.getWxNickName().length(),
                inviteTextBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvInviteText.setText(spannableStringBuilder);

        if (!TextUtils.isEmpty(shareTip)) {
            mShareTipView.setText(shareTip);
        }

        if (!TextUtils.isEmpty(shareTip1)) {
            mShareTipView1.setText(shareTip1);
        } else {
            mShareTipView1.setVisibility(View.GONE);
        }

        loadBackground(todayBg);
        setWeekdayCylebex();
        loadAvatar();
        loadQrCode(qrCodeUrl);
        // The hint shows until the user has opened the editor once, because editPunch saves that
        // preference.
        tvPunchHint.setVisibility(Preferences.isEditPunchHint() ? View.GONE : View.VISIBLE);
        // The adapter starts with no data; onActivityResult feeds it the photo paths returned by
        // the editor.
        photoAdapter = new EditPhotoGridAdapter(this, rvPhotos, 3, false);
    }

    @OnClick(R.id.iv_close)
    public void exitPage() {
        BuryDataManager.getInstance().eventUb("MusicCheckinPreview", "ClickClose");
        finish();
        // Uses no enter animation and slides this page out to the bottom; the back key uses the
        // same animation.
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
    }

    @OnClick(R.id.ll_edit_punch)    public void editPunch(View view) {
        // Saving this preference keeps the edit hint hidden on later visits as well.
        Preferences.saveEditPunchHint(true);
        tvPunchHint.setVisibility(View.GONE);
        if (punchScore == 0) {
            BuryDataManager.getInstance().eventUb("MusicCheckinPreview", "ClickEdit", "Status", "Invite");
        } else if (punchScore == -1 || punchScore > 0) {
            BuryDataManager.getInstance().eventUb("MusicCheckinPreview", "ClickEdit", "Status", "Checkin");
        }
        Intent intent = new Intent(this, EditPunchActivity.class);
        if (passOriginContent) {
            intent.putExtra("origin_user_content", tvContent.getText().toString());
            // Sends the current text and photo paths so that the editor can start from the card's
            // present state; request code 1 is the one onActivityResult checks for.
            intent.putExtra("bitmap", photoPaths);
        }
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ll_share_moments)
    public void shareToTimeLine(View view) {
        // Kept in a field before sharing; shareCard itself uses only its parameter.
        shareType = ShareUtils.SHARE_TYPE.WECHAT_TIMELINE;
        shareCard(shareType);
    }

    public final void shareCard(ShareUtils.SHARE_TYPE shareType) {
        // Exits early with a toast when WeChat is missing, so nothing is logged and no views
        // change.
        if (!AppUtils.getInstance().isWeChatAppInstalled(getApplicationContext())) {
            ToastUtils.showErrorShortMessage("请先安装微信");
            return;
        }
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("Status");
        // The analytics event records whether the QR code has loaded and whether the card differs
        // from its defaults, with edited text or any photo counting as "Edited".
        values.add(qrCodeLoaded ? "Succeed" : "Failed");
        keys.add("Edit");
        if (contentChanged || hasPhotos) {
            values.add("Edited");
        } else {
            values.add("NotEdited");
        }
        BuryDataManager.getInstance().eventUb("MusicCheckinPreview", "ClickMoments", keys, values);
        // The QR row is shown and the hint hidden only while the card is captured, so that the
        // shared image contains the QR code but not the edit hint.
        llQrCode.setVisibility(View.VISIBLE);
        tvPunchHint.setVisibility(View.INVISIBLE);
        int width = ScreenUtils.getScreenWidth();
        int height = (int) (hasPhotos ? width * 16.0 / 9 : width * 3.0 /2);
        // Without a loaded QR code no bitmap is made; the views are restored and the user is asked
        // to retry.
        if (qrCodeLoaded) {
            shareBitmap = BitmapUtil.createBitmapFromView(width, height, rlPhoto, Color.parseColor("#ffbb00"));
            ShareUtils.share(shareType, wxApi, shareBitmap, PunchActivity.this);
        } else {
            ToastUtils.showCustomShortMessage("网络不好，打卡失败了呢，请重试");
            llQrCode.setVisibility(View.INVISIBLE);
            llPunchEdit.setVisibility(View.VISIBLE);
            tvPunchHint.setVisibility(Preferences.isEditPunchHint() ? View.GONE : View.VISIBLE);
            return;
        }
        // After sharing the views go back to their on-screen state: QR row hidden, edit row
        // visible, hint shown according to the preference.
        llQrCode.setVisibility(View.INVISIBLE);
        llPunchEdit.setVisibility(View.VISIBLE);
        tvPunchHint.setVisibility(Preferences.isEditPunchHint() ? View.GONE : View.VISIBLE);
    }

    public final void loadBackground(String todayBg) {
        int width = ScreenUtils.getScreenWidth();
        int height = (int) (hasPhotos ? width * 16.0 / 9 : width * 3.0 /2);
        // The ratios are width over height: 0.5625 is 9/16 for the taller photo layout, and 0.67
        // is roughly 2/3 for the plain one, matching the heights used in adjustPhotoSize.
        float ratio = hasPhotos ? 0.5625F : 0.67F;
        sdvBg.setAspectRatio(ratio);
        FrescoUtils.setImageUrl(sdvBg, todayBg, width, height);
    }

    public final void loadQrCode(String qrCodeUrl) {
        // Clears the flag at once so that sharing is refused until the new code arrives, even if a
        // bitmap from an earlier URL is already shown.
        qrCodeLoaded = false;
        final int request = ++qrCodeRequest;
        GlideImageLoader.loadBitmapForUrlDiskSource(qrCodeUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override public void onResourceReady(Bitmap bitmap) {
                // If A is requested, then B, and A finishes last, A's request number is no longer
                // current, so it cannot overwrite B or mark B as loaded.
                if (request != qrCodeRequest) {
                    return;
                }
                qrCodeLoaded = true;
                sdvQrCode.setImageBitmap(bitmap);
            }
            // A failed load leaves qrCodeLoaded false, so shareCard shows the retry toast instead
            // of sharing.
            @Override public void onException(Exception e) {}
        });
    }

    public ShareUtils.SHARE_TYPE shareType;

    @Override public void onResume() {
        super.onResume();
        // Start time for the visible-duration events sent from onPause; for example, resume at
        // 1000 ms and pause at 6000 ms reports 5000.
        resumeTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb("MusicCheckinPreview");
    }

    @Override public void onPause() {
        // Cleared so that a later focus change does not resize the card while the page is only
        // paused; onRestart sets it again.
        photoLayoutPending = false;
        super.onPause();
        long endTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(endTime - resumeTime, "CheckinPreview");
        BuryDataManager.getInstance().screenUb(endTime - resumeTime, "MusicCheckinPreview");
    }

    @Override public void onRestart() {
        photoLayoutPending = true;
        super.onRestart();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // An empty result text falls back to the text passed in by start(), so the card is
            // never left blank.
            content = data.getStringExtra("user_content");
            if (TextUtils.isEmpty(content)) {
                content = defaultContent;
            }
            tvContent.setText(content);
            passOriginContent = true;
            photoPaths = data.getStringArrayListExtra("bitmap");
            // Only a non-null list is given to the adapter and marks the card for resizing at the
            // next focus change.
            if (photoPaths != null) {
                photoAdapter.setmDatas(photoPaths);
                photoLayoutPending = true;
            }
            updateFlags();

            // Picks one of four QR URLs from the two flags. Changed text with photos gives
            // qrCodeHehp, changed text without photos gives qrCodeHenp, unchanged text with photos
            // gives qrCodeNehp, and neither gives qrCodeUrl.
            if (contentChanged) {
                if (hasPhotos) {
                    currentQrCodeUrl = qrCodeHehp;
                } else {
                    currentQrCodeUrl = qrCodeHenp;
                }
            } else {
                if (hasPhotos) {
                    currentQrCodeUrl = qrCodeNehp;
                } else {
                    currentQrCodeUrl = qrCodeUrl;
                }

            }

            // If the launcher left the chosen variant empty, the base QR code is used instead.
            if (TextUtils.isEmpty(currentQrCodeUrl)) currentQrCodeUrl = qrCodeUrl;

            loadQrCode(currentQrCodeUrl);
            // Reloaded because hasPhotos may have changed, and that sets the aspect ratio and
            // decode size.
            loadBackground(todayBg);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateFlags() {
        // An empty default always counts as changed. With default "Hi", content "Hi" gives false
        // and "Hello" gives true.
        contentChanged = TextUtils.isEmpty(defaultContent) || !defaultContent.equals(content);
        hasPhotos = photoPaths != null && photoPaths.size() != 0;
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // tvDay has a width only after layout, and the first focus gain comes after it; the flag
        // stops the view from growing by another 10 dp on every later focus change.
        if (hasFocus && !dayWidthSet) {
            dayWidthSet = true; // ensure only once
            int dayWidth = tvDay.getWidth();
            tvDay.setWidth(dayWidth + ScreenUtils.dp2px(10));
        }

        // Runs on every focus change, but adjustPhotoSize returns at once unless
        // photoLayoutPending is set.
        adjustPhotoSize();
    }

    public final void setWeekdayCylebex() {
        // Values 1 to 7 each pick their own image; any other value keeps whatever image the layout
        // set.
        switch (DateUtils.getWeekday()) {
            case 1:
                ivCylebex.setImageResource(R.mipmap.cylebex_01);
                break;
            case 2:
                ivCylebex.setImageResource(R.mipmap.cylebex_02);
                break;

            case 3:
                ivCylebex.setImageResource(R.mipmap.cylebex_03);
                break;
            case 4:
                ivCylebex.setImageResource(R.mipmap.cylebex_04);
                break;
            case 5:
                ivCylebex.setImageResource(R.mipmap.cylebex_05);
                break;
            case 6:
                ivCylebex.setImageResource(R.mipmap.cylebex_06);
                break;
            case 7:
                ivCylebex.setImageResource(R.mipmap.cylebex_07);
                break;
        }
    }

    public final void loadAvatar() {
        // Loads the stored avatar into a 29 dp square, decoded at that size.
        int size = ScreenUtils.dp2px(29);
        String localImgUrl = Preferences.getPersonAvatar();
        FrescoUtils.setImageUrl(sdvAvatar, localImgUrl, false, size, size);
    }

    @Override public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // When the system font scale is not 1, it is forced back to 1 and the resources of a
        // matching configuration context are returned, with scaledDensity set equal to density, so
        // sp text on the card keeps the size the layout was designed for.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            Context configurationContext = createConfigurationContext(configuration);
            resources = configurationContext.getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events of type 7 close the page, and they do it with no animation.
        if (event.type == 7) {
            finish();
            overridePendingTransition(0,0);
        }
    }

    @Override public void onDestroy() {
        wxApi.unregisterApp();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
    }

    @Override public void finish() {
        // Runs before super.finish(), so the close button, the back key and the event handler all
        // clear the save directory too.
        clearSaveDirAsync();
        super.finish();
    }
}
