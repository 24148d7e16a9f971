/*
 * Builds a share poster from the punch layout and renders it to a bitmap. The constructor does all
 * the setup: it inflates and binds the views, starts the asynchronous loads of the QR code, avatar
 * and background, fills the texts from invitationInfo, and sets up a three-column grid of local
 * photo files. Tapping the poster opens EditPunchActivity through the fragment with request code
 * 1. The fragment must pass its result to onActivityResult here, which replaces the text and the
 * shared photoPaths list. generatePoster captures the poster only after the QR code has arrived,
 * and destory unbinds the views, after which pending image loads leave them alone.
 */
package com.cylebex.enlighten.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.lesson.EditPunchActivity;
import com.cylebex.enlighten.album.GridSpacingItemDecoration;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.ShareInvitationFragment;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.joooonho.SelectableRoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CustomMePosterAdapter {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.zh_top_title)
    ZhTextView zhTopTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.sdv_qrcode)
    ImageView sdvQrcode;
    @BindView(R.id.rl_qrcode_container)
    RelativeLayout rlQrcodeContainer;
    @BindView(R.id.ic_cylebex)
    ImageView ivCylebex;
    @BindView(R.id.tv_scan_for)
    TextView tvScanFor;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_edit_poster)
    ZhTextView tvEditPoster;
    @BindView(R.id.ll_user_info_container)
    LinearLayout llUserInfoContainer;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_day_unit)
    TextView tvDayUnit;
    @BindView(R.id.tv_top_title_desc)
    TextView tvTopTitleDesc;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.sdv_bg)
    ImageView sdvBg;
    @BindView(R.id.rl_qrcode_hint_container)
    RelativeLayout rlQrcodeHintContainer;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    private View posterView;

    private Activity activity;
    private ShareInvitationInfo invitationInfo;
    /**
     * Applied to the slogan only when invitationInfo is present.
     */
    private int sloganColor = Color.parseColor("#ff8700");
    Unbinder unbinder;
    private Bitmap qrBitmap;
    private View rootView;

    /**
     * Grid geometry used by convertPhoto: 3 columns with 15dp gaps across a 305dp-wide grid, all
     * scaled by ratio.
     */
    private int photoColumns = 3;
    private int photoSpacingDp = 15;
    private CommonAdapter<String> photoAdapter;
    private int photoGridWidth = ScreenUtils.dp2px(305.0F);
    /**
     * Backs photoAdapter directly, so it is changed in place and never replaced.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();

    private String userContent;
    /**
     * Scale factor applied to the poster's photo, corner, avatar and background sizes.
     */
    private float ratio;
    private ShareInvitationFragment shareFragment;
    private String shareDay;
    private int cylebexIconRes;
    private String pageName;

    /**
     * Expects invitationInfo to be non-null, because initView reads its QR code URL and extras
     * before its own null check.
     */
    public CustomMePosterAdapter(Activity activity, ShareInvitationFragment fragment, ShareInvitationInfo invitationInfo, float ratio, String pageName) {
        this.activity = activity;
        this.invitationInfo = invitationInfo;
        this.ratio = ratio;
        this.shareFragment = fragment;
        this.pageName = pageName;
        initView();
    }

    public View getView() {
        return rootView;
    }

    private void initView() {
        // Inflated with no parent; the caller attaches it through getView.
        rootView = View.inflate(activity, R.layout.layout_punch, null);
        posterView = rootView;
        // Must come before any use of the @BindView fields, including the text setup and the image
        // callbacks below.
        unbinder = ButterKnife.bind(this, rootView);
        RatioUtils.setRatio(ratio, rootView.findViewById(R.id.layout_punch_view));
        // Starting the editor through the fragment sends the result to the fragment, not to this
        // class. Request code 1 matches the check in onActivityResult.
        rootView.setOnClickListener(view -> {
            if (!UIUtils.isFastClick()) {
                BuryDataManager.getInstance().eventUb(pageName, "ClickEdit");
                Intent intent = new Intent(activity, EditPunchActivity.class);
                intent.putExtra("origin_user_content", userContent);
                // The current photo paths go out as a list extra; the editor returns its list
                // under the same key.
                intent.putExtra("bitmap", photoPaths);
                shareFragment.startActivityForResult(intent, 1);
            }
        });
        // The QR code loads asynchronously, and generatePoster refuses to render until it has
        // arrived, requesting it again if it has not. The null check skips results that arrive
        // after unbind has cleared the views.
        loadQrCode();
        loadAvatar();
        loadBackground(invitationInfo.extra);
        // Picks an icon by weekday; a weekday outside 1 to 7 gives -1.
        cylebexIconRes = getWeekIconRes();
        ivCylebex.setImageResource(cylebexIconRes);
        if (invitationInfo != null) {
            tvSlogan.setTextColor(sloganColor);
            // The appended space makes the text non-empty, so the name is always set.
            setTextIfNotEmpty(tvName, Preferences.getWxNickName() + " ");
            setTextIfNotEmpty(tvAction, invitationInfo.boldDes);
            setTextIfNotEmpty(tvScanFor, invitationInfo.normalDes);
            setTextIfNotEmpty(tvSlogan, invitationInfo.frameDes);
            if (invitationInfo.extra != null) {
                shareDay = invitationInfo.extra.shareDay;
                // Pads single digits to two, so 7 becomes 07. A missing or non-numeric shareDay
                // makes parseInt throw NumberFormatException.
                if (Integer.parseInt(shareDay) < 10) {
                    shareDay = "0" + shareDay;
                }
                setTextIfNotEmpty(tvDay, shareDay + " ");
                setTextIfNotEmpty(zhTopTitle, invitationInfo.extra.topTitle);
                setTextIfNotEmpty(tvTopTitleDesc, invitationInfo.extra.topDes);
                setTextIfNotEmpty(tvTitle, invitationInfo.extra.title);
                // Kept so the editor opens with the current text.
                userContent = invitationInfo.extra.content;
                setTextIfNotEmpty(tvContent, invitationInfo.extra.content);
            }
        }
        photoAdapter = setupPhotoGrid(rvPhotos, ratio);
    }

    public Bitmap generatePoster() {
        // Without the QR code the poster is incomplete, so a new load starts, the user is asked to
        // retry, and null is returned; callers must handle null.
        if (qrBitmap == null) {
            loadQrCode();
            ToastUtils.showCustomShortMessage("网络不好呢，请重试~");
            return null;
        }
        // hide the edit hint while capturing the poster
        boolean editing = tvEditPoster.getVisibility() == View.VISIBLE;
        if (editing) tvEditPoster.setVisibility(View.GONE);
        Bitmap homePageBtm = BitmapUtil.createBitmapFromViewCache(posterView);
        if (editing) tvEditPoster.setVisibility(View.VISIBLE);
        return homePageBtm;
    }

    private void loadQrCode() {
        GlideImageLoader.loadBitmapForUrlDiskSource(invitationInfo.inviteQrCode, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (sdvQrcode != null) {
                    qrBitmap = resource;
                    sdvQrcode.setImageBitmap(resource);
                }
            }

            // A failed load leaves qrBitmap null, so the next generatePoster call starts another
            // load.
            @Override
            public void onException(Exception e) {
            }
        });
    }

    private CommonAdapter<String> setupPhotoGrid(RecyclerView recyclerView, float ratio) {
        CommonAdapter<String> photoAdapter = new CommonAdapter<String>(activity, R.layout.item_punch_poster_image, photoPaths) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                convertPhoto(holder, s, position);
            }

            protected void convertPhoto(ViewHolder holder, String s, int position) {
                SelectableRoundedImageView imageView = holder.getView(R.id.iv_photo);
                // Width of one cell: at a density of 2, 305dp is 610px and 15dp is 30px, so (610 -
                // 2 * 30) / 3 = 183px, then scaled by ratio below.
                int imageSize = (photoGridWidth - (photoColumns - 1) * ScreenUtils.dp2px(photoSpacingDp)) / photoColumns;
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = (int) (imageSize * ratio);
                lp.height = (int) (imageSize * ratio);
                imageView.setLayoutParams(lp);
                imageView.setCornerRadiiDP(8 * ratio, 8 * ratio, 8 * ratio, 8 * ratio);
                // Each entry is a local file path, not a URL.
                imageView.setImageURI(Uri.fromFile(new File(s)));
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(activity, photoColumns));
        recyclerView.setHasFixedSize(true);
        // Turns off nested scrolling so the grid does not scroll on its own inside the poster.
        recyclerView.setNestedScrollingEnabled(false);
        // Spacing here is scaled by ratio, matching the scaled cell size.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(photoColumns, ScreenUtils.dp2px(photoSpacingDp * ratio), false));
        recyclerView.setAdapter(photoAdapter);
        return photoAdapter;
    }

    /**
     * Null or empty text keeps the layout's default text.
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The edit hint disappears after any result, including a cancel or another request code.
        tvEditPoster.setVisibility(View.GONE);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply is expected to carry data.
            userContent = data.getStringExtra("user_content");
            ArrayList<String> pathList = data.getStringArrayListExtra("bitmap");
            // A null list keeps the current photos; an empty list clears them.
            if (pathList != null) {
                photoPaths.clear();
                photoPaths.addAll(pathList);
                photoAdapter.notifyDataSetChanged();
            }
            // Set even when empty, unlike the initial text, so the user can clear the content.
            tvContent.setText(userContent);
        }
    }

    public int getImageCount() {
        return photoPaths.size();
    }

    /**
     * 加载头像
     */
    private void loadAvatar() {
        String wxAvatar = Preferences.getWxAvatar();
        // Square size of 29dp, scaled by ratio.
        int avatarWidth = ScreenUtils.dp2px(ratio * 29.0F);
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(wxAvatar, avatarWidth, avatarWidth, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap loadedImage) {
                if (sdvAvatar != null) {
                    sdvAvatar.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onException(Exception e) {
            }
        });

    }

    /**
     * 获取当天的时间的ICON
     */
    private int getWeekIconRes() {
        // Maps weekday 1 to 7 to that day's icon; any other value gives -1.
        switch (DateUtils.getWeekday()) {
            case 1:
                return R.mipmap.cylebex_01;
            case 2:
                return R.mipmap.cylebex_02;
            case 3:
                return R.mipmap.cylebex_03;
            case 4:
                return R.mipmap.cylebex_04;
            case 5:
                return R.mipmap.cylebex_05;
            case 6:
                return R.mipmap.cylebex_06;
            case 7:
                return R.mipmap.cylebex_07;
            default:
                return -1;
        }
    }

    /**
     * 加载背景
     */
    private void loadBackground(ShareInvitationInfo.Extras extras) {
        // With no covers the background is left unchanged.
        if (extras == null || extras.cover.size() <= 0) {
            return;
        }
        String url;
        int pos = 0;
        int listS = extras.cover.size();
        if (listS == 1) {
            url = extras.cover.get(pos);
        } else { //多张轮播
            // Each weekday keeps its own stored cover index. On the first call of a calendar day
            // the date is saved and that weekday's index moves forward by one, wrapping around:
            // with 3 covers, a stored 2 becomes (2 + 1) % 3 = 0. Later calls on the same day reuse
            // the saved index, so the background stays the same all day.
            String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!nowDate.equals(Preferences.getLastPunchBgDate())) {
                Preferences.saveLastPunchBgDate(nowDate);
                switch (DateUtils.getWeekday()) {
                    case 1:
                        pos = (Preferences.getWeek01Index() + 1) % listS;
                        Preferences.saveWeekO1Index(pos);
                        break;
                    case 2:
                        pos = (Preferences.getWeek02Index() + 1) % listS;
                        Preferences.saveWeekO2Index(pos);
                        break;
                    case 3:
                        pos = (Preferences.getWeek03Index() + 1) % listS;
                        Preferences.saveWeekO3Index(pos);
                        break;
                    case 4:
                        pos = (Preferences.getWeek04Index() + 1) % listS;
                        Preferences.saveWeekO4Index(pos);
                        break;
                    case 5:
                        pos = (Preferences.getWeek05Index() + 1) % listS;
                        Preferences.saveWeekO5Index(pos);
                        break;
                    case 6:
                        pos = (Preferences.getWeek06Index() + 1) % listS;
                        Preferences.saveWeekO6Index(pos);
                        break;
                    case 7:
                        pos = (Preferences.getWeek07Index() + 1) % listS;
                        Preferences.saveWeekO7Index(pos);
                        break;
                }
            } else {

                switch (DateUtils.getWeekday()) {
                    case 1:
                        pos = Preferences.getWeek01Index();
                        break;
                    case 2:
                        pos = Preferences.getWeek02Index();
                        break;
                    case 3:
                        pos = Preferences.getWeek03Index();
                        break;
                    case 4:
                        pos = Preferences.getWeek04Index();
                        break;
                    case 5:
                        pos = Preferences.getWeek05Index();
                        break;
                    case 6:
                        pos = Preferences.getWeek06Index();
                        break;
                    case 7:
                        pos = Preferences.getWeek07Index();
                        break;
                }
            }
            // A stored index of -1 falls back to the first cover; a weekday outside 1 to 7 also
            // leaves pos at 0.
            if (pos == -1) {
                pos = 0;
            }
            // The modulo keeps a saved index valid if the cover list has shrunk: a saved 4 with 3
            // covers picks index 1.
            url = extras.cover.get(pos % listS);
        }
        if (!TextUtils.isEmpty(url)) {
            // Requests a 375 by 463 dp image scaled by ratio, passing the pixel size both as query
            // parameters on the URL and to the loader.
            int w = ScreenUtils.dp2px(ratio * 375);
            int h = ScreenUtils.dp2px(ratio * 463);
            GlideImageLoader.loadBitmapForUrlDiskSource(url + "?imageView2/0/w/" + w + "/h/" + h + "/interlace/1", w, h, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap loadedImage) {
                    if (sdvBg != null) {
                        sdvBg.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onException(Exception e) {
                }
            });
        }
    }

    /**
     * Unbinding nulls the bound views, so late image callbacks skip them. generatePoster must not
     * run afterwards, and a second call throws IllegalStateException because unbinder is kept.
     */
    public void destory() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        posterView = null;
    }

}
