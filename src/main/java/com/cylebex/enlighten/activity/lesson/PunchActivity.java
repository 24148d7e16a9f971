/*
 * Builds a shareable check-in card from intent extras (text, day number, background, QR code,
 * invite and tip texts), lets the user change the text and photos on a separate edit screen, and
 * shares a bitmap of the card to the WeChat timeline. start packs the extras, and onCreate reads
 * them back, fills the views and starts the image loads. onActivityResult takes the edited text
 * and photo paths, recomputes contentEdited and hasPhotos through updateEditState, then picks one
 * of four QR code URLs and reloads the QR code and the background. hasPhotos sets the card height
 * to a 16:9 portrait size with photos and 3:2 without, and adjustPhotoLayout, loadBackground and
 * share each compute that same height. Analytics status follows punchScore: 0 reports Invite,
 * while -1 or any positive value reports Checkin.
 */
package com.cylebex.enlighten.activity.lesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.EditPhotoGridAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打卡
 */

public class PunchActivity extends Activity {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_frame_des)
    TextView tvFrameDes;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_qrcode_des)
    TextView tvQrCodeDes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_punch_edit)
    LinearLayout llPunchEdit;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrCode;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.sdv_qrcode)
    ImageView sdvQrCode;
    @BindView(R.id.ic_cylebex)
    ImageView ivCylebex;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.rl_content_container)
    RelativeLayout rlContentContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_punch_hint)
    TextView tvPunchHint;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.tv_invite_text)
    TextView mTvInviteText;
    @BindView(R.id.tv_share_tip)
    TextView mShareTipView;
    @BindView(R.id.tv_share_tip1)
    TextView mShareTipView1;
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    @BindView(R.id.tv_top_title_desc)
    TextView tvTopTitleDesc;
    @BindView(R.id.zh_top_title)
    ZhTextView zhTopTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Holds the last card image rendered by share, and is kept after the share call returns.
     */
    private Bitmap shareBitmap;
    private String content;
    /**
     * True when the shown text differs from defaultContent or defaultContent is empty; only
     * updateEditState assigns it.
     */
    private boolean contentEdited = false;
    /**
     * Chooses the tall 16:9 card over the 3:2 one and helps pick the QR code URL; only
     * updateEditState assigns it.
     */
    private boolean hasPhotos = false;
    /**
     * Reset by each loadQrCode and set only when the newest request succeeds; share refuses to
     * render the card while it is false.
     */
    private boolean qrCodeLoaded = false;
    /**
     * Incremented by each loadQrCode, so a callback can tell whether a newer request has started
     * since it was issued.
     */
    private int qrCodeRequest = 0;
    private ArrayList<String> photoPaths;
    private EditPhotoGridAdapter photoAdapter;
    private ShareUtils.SHARE_TYPE shareType;
    private IWXAPI wxApi;
    private String defaultContent;
    private String qrCodeUrl;
    private String qrCodeHenpUrl;
    private String qrCodeNehpUrl;
    private String selectedQrCodeUrl;
    private String todayBg;
    private String inviteText;
    private String shareTip;
    private String shareTip1;
    private String topTitle;
    private String topDes;
    private boolean dayWidthAdjusted;
    /**
     * Stays -2 when the launching intent has no score extra, and then no analytics branch sends a
     * Status value.
     */
    private int punchScore = -2;
    private boolean canPassContent = true; //是否可以将用户的文本传递到输入框
    /**
     * Start of the current visible period, in milliseconds; onPause reports the time elapsed since
     * this value.
     */
    private long resumeTime = 0;
    /**
     * QR code URL used when the user has both edited the text and added photos.
     */
    private String qrCodeHehpUrl;
    /**
     * 为 true 时在获得焦点后重新计算图片区域尺寸
     */
    boolean active = true;

    /**
     * Set by the member injection call in onCreate, which must run before share calls ubRecord.
     */
    @Inject
    UbPresenter ubPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch);
        // Binding must happen right after setContentView, because every later step here writes to
        // bound views.
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets onMessageEvent close this page, and onDestroy removes it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        content = intent.getStringExtra("punch_default_content");
        punchScore = intent.getIntExtra("me_punch_score", -2);
        // Kept apart from content so that updateEditState can detect edits and an empty edit
        // result can fall back to this text.
        defaultContent = content;
        todayBg = intent.getStringExtra("punch_today_bg");
        qrCodeUrl = intent.getStringExtra("punch_qr_code");
        qrCodeHenpUrl = intent.getStringExtra("punch_qr_code_henp");
        qrCodeNehpUrl = intent.getStringExtra("punch_qr_code_nehp");
        qrCodeHehpUrl = intent.getStringExtra("punch_qr_code_hehp");
        inviteText = intent.getStringExtra("punch_invite_text");
        shareTip = intent.getStringExtra("punch_share_tip");
        shareTip1 = intent.getStringExtra("punch_share_tip1");
        topTitle = intent.getStringExtra("punch_top_title");
        topDes = intent.getStringExtra("punch_top_des");
        String day = intent.getStringExtra("punch_share_day");
        // Zero-pads single-digit days, so "7" shows as "07" while "12" stays as it is; the extra
        // must be an integer string.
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
        if (!TextUtils.isEmpty(topTitle)) {
            zhTopTitle.setText(topTitle);
        }
        if (!TextUtils.isEmpty(topDes)) {
            tvTopTitleDesc.setText(topDes);
        }
        if (punchScore == 0) {
            BuryDataManager.getInstance().screenUb("MusicCheckinPreview",
                    "Status", "Invite");
        } else if (punchScore == -1 || punchScore > 0) {
            BuryDataManager.getInstance().screenUb("MusicCheckinPreview",
                    "Status", "Checkin");
        }
        // Nickname, then a space, then the invite text. For example, the nickname "Amy" has length
        // 3, so characters 0 to 3 get 14sp and characters 3 to the end, including the space, get
        // 12sp.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Preferences.getWxNickName()).append(" ").append(intent.getStringExtra("punch_invite_text"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder.toString());
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(14), false), 0,
                Preferences.getWxNickName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.sp2px(12), false),
                Preferences.getWxNickName().length(), stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvInviteText.setText(spannableStringBuilder);
        // An empty first tip leaves the layout's own text in place, whereas an empty second tip
        // hides its view.
        if (!TextUtils.isEmpty(shareTip)) {
            mShareTipView.setText(shareTip);
        }
        if (!TextUtils.isEmpty(shareTip1)) {
            mShareTipView1.setText(shareTip1);
        } else {
            mShareTipView1.setVisibility(View.GONE);
        }
        // hasPhotos is still false here, so the first background is requested at the 3:2 size.
        loadBackground(todayBg);
        updateCylebexImage();
        loadAvatar();
        loadQrCode(qrCodeUrl);
        // The hint stays visible until editPunch saves the flag, which happens the first time the
        // user taps edit.
        tvPunchHint.setVisibility(Preferences.isEditPunchHint() ? View.GONE : View.VISIBLE);
        // onActivityResult fills this adapter with photo paths, and share reads its list size as
        // the photo count.
        photoAdapter = new EditPhotoGridAdapter(this, rvPhotos, 3, false, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the visible period that onPause measures.
        resumeTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb("MusicCheckinPreview");
    }

    @Override
    protected void onPause() {
        // Clearing the flag here means a focus change after a plain pause and resume does not lay
        // out the photo area again; onRestart sets it back after a stop.
        active = false;
        super.onPause();
        long time = System.currentTimeMillis();
        // The same elapsed time is reported under two screen names.
        BuryDataManager.getInstance().screenUb(time - resumeTime, "CheckinPreview");
        BuryDataManager.getInstance().screenUb(time - resumeTime, "MusicCheckinPreview");
    }

    /**
     * Sizes rlPhoto to the full screen width and a height set by hasPhotos, then clears active so
     * this runs once per activation. For example, a width of 1080 gives 1920 with photos and 1620
     * without.
     */
    private void adjustPhotoLayout() {
        if (!active) {
            return;
        }
        int width = ScreenUtils.getScreenWidth();
        double a;
        if (hasPhotos) {
            a = width * 16.0 / 9.0;
        } else {
            a = width * 3.0 / 2.0;
        }
        ViewGroup.LayoutParams params = rlPhoto.getLayoutParams();
        params.width = width;
        params.height = (int) a;
        rlPhoto.setLayoutParams(params);
        active = false;
    }

    /**
     * Each call takes a new request number, and the callback drops any result that is no longer
     * the newest. For example, if load A (request 1) finishes after load B (request 2), 1 does not
     * equal 2, so A's image is ignored. A failed load leaves qrCodeLoaded false.
     */
    private void loadQrCode(String url) {
        qrCodeLoaded = false;
        final int request = ++qrCodeRequest;

        GlideImageLoader.loadBitmapForUrlDiskSource(url, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (request != qrCodeRequest) {
                    return;
                }
                qrCodeLoaded = true;
                sdvQrCode.setImageBitmap(resource);
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    /**
     * Requests the image at the same size that adjustPhotoLayout gives rlPhoto; 0.5625 is 9/16 and
     * 0.67 is about 2/3, both expressed as width over height.
     */
    private void loadBackground(String url) {
        int width = ScreenUtils.getScreenWidth();
        int height;
        if (hasPhotos) {
            height = (int) (width * 16.0 / 9.0);
        } else {
            height = (int) (width * 3.0 / 2.0);
        }
        sdvBg.setAspectRatio(hasPhotos ? 0.5625f : 0.67f);
        FrescoUtils.setImageUrl(sdvBg, url, width, height);
    }

    private void loadAvatar() {
        // The avatar is decoded at a 29dp square.
        int avatarSize = ScreenUtils.dp2px(29);
        String personAvatar = Preferences.getPersonAvatar();
        FrescoUtils.setImageUrl(sdvAvatar, personAvatar, false, avatarSize, avatarSize);
    }

    private void updateCylebexImage() {
        // The weekday values 1 to 7 each pick one image, and any other value leaves the current
        // image unchanged.
        int weekDay = DateUtils.getWeekday();
        switch (weekDay) {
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

    /**
     * Saving the flag hides the edit hint now and on every later visit.
     */
    @OnClick(R.id.tv_edit)
    public void editPunch(View v) {
        Preferences.saveEditPunchHint(true);
        tvPunchHint.setVisibility(View.GONE);
        if (punchScore == 0) {
            BuryDataManager.getInstance().eventUb("MusicCheckinPreview",
                    "ClickEdit", "Status", "Invite");
        } else if (punchScore == -1 || punchScore > 0) {
            BuryDataManager.getInstance().eventUb("MusicCheckinPreview",
                    "ClickEdit", "Status", "Checkin");
        }
        Intent intent = new Intent(this, EditPunchActivity.class);
        if (canPassContent) {
            intent.putExtra("origin_user_content", tvContent.getText().toString());
            intent.putExtra("bitmap", photoPaths);
        }
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request 1 changes state; any other result leaves the card as
        // it was.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                content = data.getStringExtra("user_content");
                // Empty returned text reverts the card to the original default text.
                if (TextUtils.isEmpty(content)) {
                    content = defaultContent;
                }
                tvContent.setText(content);
                canPassContent = true;
                // photoPaths is replaced even by null, but the adapter and the layout flag change
                // only when a list comes back.
                photoPaths = data.getStringArrayListExtra("bitmap");
                if (photoPaths != null) {
                    photoAdapter.setmDatas(photoPaths);
                    active = true;
                }
                // The flags must be recomputed before the QR code choice below, which reads them.
                updateEditState();

                // The QR code URL depends on the two flags: edited with photos uses hehp, edited
                // without photos uses henp, unedited with photos uses nehp, and unedited without
                // photos uses the base URL. For example, adding photos without changing the text
                // picks nehp.
                if (this.contentEdited) {
                    if (this.hasPhotos) {
                        selectedQrCodeUrl = this.qrCodeHehpUrl;
                    } else {
                        selectedQrCodeUrl = qrCodeHenpUrl;
                    }
                } else if (hasPhotos) {
                    selectedQrCodeUrl = qrCodeNehpUrl;
                } else {
                    selectedQrCodeUrl = qrCodeUrl;
                }

                // An empty extra for the chosen variant falls back to the base QR code URL.
                if (TextUtils.isEmpty(selectedQrCodeUrl)) {
                    selectedQrCodeUrl = qrCodeUrl;
                }
                loadQrCode(selectedQrCodeUrl);
                // The background is reloaded because a change in hasPhotos changes its aspect
                // ratio and size.
                loadBackground(todayBg);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forces the font scale to 1.0 so that sp-sized text ignores the system font size setting. On
     * API 17 and above it returns resources from a configuration context and sets scaledDensity
     * equal to density; on older versions it updates the configuration in place. For example, a
     * fontScale of 1.3 becomes 1.0.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (resources != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            if (Build.VERSION.SDK_INT >= 17) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The view is only measured once the window has focus, so this waits for that moment and
        // widens tvDay by 10dp one time only.
        if (hasFocus && !dayWidthAdjusted) {
            dayWidthAdjusted = true;
            int dayWidth = tvDay.getWidth();
            tvDay.setWidth(dayWidth + ScreenUtils.dp2px(10));
        }
        // This does nothing unless active is true, so it sizes the photo area at most once per
        // activation.
        adjustPhotoLayout();
    }

    @OnClick(R.id.iv_close)
    public void exitPage() {
        BuryDataManager.getInstance().eventUb("MusicCheckinPreview",
                "ClickClose");
        finish();
        // This uses the same slide-down exit as onBackPressed, which mirrors the slide-in used by
        // start.
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.out_to_bottom_activity);
    }

    @OnClick(R.id.ll_wechat_timeline)
    public void shareToTimeLine(View v) {
        shareType = ShareUtils.SHARE_TYPE.WECHAT_TIMELINE;
        share(shareType);
    }

    private void share(ShareUtils.SHARE_TYPE shareType) {
        // Sharing stops with a toast when WeChat is not installed, before any analytics event is
        // sent.
        boolean isInstalled = AppUtils.getInstance().isWeChatAppInstalled(getApplicationContext());

        if (!isInstalled) {
            ToastUtils.showErrorShortMessage("请先安装微信");
            return;
        }

        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        keys.add("Status");
        // Status reports whether the current QR code loaded, and Edit reports any change to the
        // text or the photos.
        values.add(qrCodeLoaded ? "Succeed" : "Failed");
        keys.add("Edit");
        values.add((contentEdited || hasPhotos) ? "Edited" : "NotEdited");
        BuryDataManager.getInstance().eventUb("MusicCheckinPreview",
                "ClickMoments", keys, values);
        List<String> photoNumKeys = new ArrayList<>(2);
        List<String> photoNumValues = new ArrayList<>(2);
        photoNumKeys.add("PhotoNum");
        photoNumValues.add(String.valueOf(photoAdapter.getDatas().size()));
        if (punchScore == 0) {
            photoNumKeys.add("Status");
            photoNumValues.add("Checkined");
            ubPresenter.ubRecord("shareMeLesson", "me_lesson");

        } else if (punchScore == -1 || punchScore > 0) {
            photoNumKeys.add("Status");
            photoNumValues.add("Checkin");
            ubPresenter.ubRecord("punchTheClock", "me_lesson");
        }
        BuryDataManager.getInstance().eventUb("MusicCheckinPreview",
                "ClickMoments", photoNumKeys, photoNumValues);


        // The QR code block is made visible and the hint hidden, so the rendered bitmap shows the
        // QR code and not the hint.
        llQrCode.setVisibility(View.VISIBLE);
        tvPunchHint.setVisibility(View.INVISIBLE);
        int width = ScreenUtils.getScreenWidth();
        int height;
        if (hasPhotos) {
            height = (int) (width * 16.0 / 9.0);
        } else {
            height = (int) (width * 3.0 / 2.0);
        }
        if (qrCodeLoaded) {
            // Renders rlPhoto at the same width and height as its layout, using a filled
            // background colour.
            shareBitmap = BitmapUtil.createBitmapFromView(width, height, rlPhoto, Color.parseColor("#ffbb00"));
            ShareUtils.share(shareType, wxApi, shareBitmap);
        } else {
            // Without a loaded QR code no bitmap is made, and the views go back to their editing
            // state.
            ToastUtils.showCustomShortMessage("网络不好，打卡失败了呢，请重试");
            llQrCode.setVisibility(View.INVISIBLE);
            llPunchEdit.setVisibility(View.VISIBLE);
            tvPunchHint.setVisibility(Preferences.isEditPunchHint() ? View.GONE : View.VISIBLE);
            return;
        }
        // After sharing, the QR code block is hidden again and the edit controls and hint are
        // restored.
        llQrCode.setVisibility(View.INVISIBLE);
        llPunchEdit.setVisibility(View.VISIBLE);
        tvPunchHint.setVisibility(Preferences.isEditPunchHint() ? View.GONE : View.VISIBLE);
    }

    private void updateEditState() {
        // An empty default counts any result as edited. For example, with the default "Hi" and the
        // content "Hi", contentEdited is false; with the content "Hey", it is true.
        contentEdited = TextUtils.isEmpty(defaultContent) || !defaultContent.equals(content);
        hasPhotos = photoPaths != null && photoPaths.size() != 0;
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate registered, in reverse order.
        wxApi.unregisterApp();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // An event of type 7 closes this page with no exit animation.
        if (event.type == 7) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * The extra keys written here must match the ones onCreate reads, and day must be an integer
     * string because onCreate parses it.
     */
    public static void start(Activity activity, String defaultContent, String title, String qrCodeDes, String frameDes,
                             String slogan, String topTitle, String topDes, String todayBg, String day, String qrCodeUrl,
                             String inviteText, String shareTip, String shareTip1,
                             String qrCodeHehpUrl, String qrCodeHenpUrl, String qrCodeNehpUrl,
                             int punchTipsScore) {
        Intent intent = new Intent(activity, PunchActivity.class);
        intent.putExtra("punch_default_content", defaultContent);
        intent.putExtra("punch_title", title);
        intent.putExtra("punch_qrCodeDes", qrCodeDes);
        intent.putExtra("punch_frameDes", frameDes);
        intent.putExtra("punch_sub_des", slogan);
        intent.putExtra("punch_top_title", topTitle);
        intent.putExtra("punch_top_des", topDes);
        intent.putExtra("punch_today_bg", todayBg);
        intent.putExtra("punch_share_day", day);
        intent.putExtra("punch_qr_code", qrCodeUrl);
        intent.putExtra("punch_invite_text", inviteText);
        intent.putExtra("punch_share_tip", shareTip);
        intent.putExtra("punch_share_tip1", shareTip1);
        intent.putExtra("punch_qr_code_hehp", qrCodeHehpUrl);
        intent.putExtra("punch_qr_code_henp", qrCodeHenpUrl);
        intent.putExtra("punch_qr_code_nehp", qrCodeNehpUrl);
        intent.putExtra("me_punch_score", punchTipsScore);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_bottom_activity, 0);
    }

    @Override
    protected void onRestart() {
        // Lets the next focus gain lay out the photo area again after the activity returns from
        // the stopped state.
        active = true;
        super.onRestart();
    }

    /**
     * 结束页面时清空保存目录
     */
    @Override
    public void finish() {
        clearSaveDirectory();
        super.finish();
    }

    /**
     * Deletes the top-level entries of GlobalConstants.SAVE_DIR on a new thread, so the file work
     * does not run on the UI thread during finish.
     */
    private void clearSaveDirectory() {
        new Thread(() -> {
            File directoryFile = new File(GlobalConstants.SAVE_DIR);
            if (directoryFile.exists() && directoryFile.isDirectory()) {
                File[] files = directoryFile.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
        }).start();
    }
}
