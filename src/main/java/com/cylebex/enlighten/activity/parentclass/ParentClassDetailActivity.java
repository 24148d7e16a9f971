/*
 * Shows one parenting-class audio item. It reads the radio id, name, album id and playlist from
 * the launching Intent and asks ParentClassDetailPresenter for the detail.
 * getParentClassDetailSuccess stores that detail and calls the inherited loadData, and the getters
 * here supply its cover, duration and page URL. Like and unlike taps go through praise, which
 * allows one request at a time through the praising flag; praiseSuccess and cancelPraiseSuccess
 * then adjust the local count and icon. Sharing builds a link from the detail and sends it to
 * WeChat with either the cover scaled to 120 by 120 or the app icon, using the API handle
 * registered in onCreate and unregistered in onDestroy.
 */
package com.cylebex.enlighten.activity.parentclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.ParentClassDetailInfo;
import com.cylebex.enlighten.model.VipParentingDetailInfo.RadioDetails;
import com.cylebex.enlighten.mvp.contract.ParentClassDetailContract;
import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ImageUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ShareUtils.SHARE_TYPE;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ShareDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.ArrayList;

import javax.inject.Inject;

public class ParentClassDetailActivity extends BaseMusicDetailActivity implements ParentClassDetailContract.View {
    /**
     * Key for every presenter request and for the playing-item check; this class assigns it only
     * in initDataAndView, from the radio_id extra.
     */
    private String radioId;
    private String radioName;
    @Inject
    ParentClassDetailPresenter presenter;
    @BindView(R.id.iv_share)
    IconFontTextView ivShare;
    @BindView(R.id.iv_praise)
    IconFontTextView ivPraise;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @Inject
    VipParentingDetailPresenter vipPresenter;
    /**
     * Null until getParentClassDetailSuccess runs; loadWebUrl and share skip while it is null, and
     * the cover and duration getters return null.
     */
    private ParentClassDetailInfo detailInfo;
    private String albumId;
    /**
     * Local like count, seeded from totalPraise and moved by one on each like or unlike success
     * without refetching the detail.
     */
    private int praiseCount;
    /**
     * 0 means not liked; any other value shows the filled icon and makes the next tap an unlike.
     */
    private int praiseStatus;
    /**
     * True from a like tap until praiseSuccess, cancelPraiseSuccess or showError clears it; taps
     * in between are ignored.
     */
    private boolean praising = false;
    private ShareDialog shareDialog;
    private IWXAPI wxApi;
    /**
     * Playlist passed to AudioController.onPrepare together with the current item; read from the
     * music_list extra, so it is null if the starter put no list.
     */
    ArrayList<RadioDetails> radioList;

    public ParentClassDetailActivity() {
    }

    protected int getLayoutRes() {
        return R.layout.activity_parent_class_detail;
    }

    protected String getPageName() {
        return "ParentDetail";
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Creates and registers the WeChat handle first, so wxApi is ready for the share
        // callbacks; onDestroy unregisters it.
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Dagger fills presenter and vipPresenter here, and attachView on the next line needs
        // presenter to be non-null, so injection must come first.
        MainApplication.getInstance().getBaseComponent().inject(this);
        this.presenter.attachView(this);
        SystemUtils.StatusBarWhiteContent(this);
        // The detail and play-count requests below read radioId, which this class assigns only in
        // initDataAndView; both are registered through addRequest after super.onCreate.
        super.onCreate(savedInstanceState);
        this.addRequest(this.presenter.getParentClassDetail(this.radioId));
        this.addRequest(this.vipPresenter.recordPlayCount(this.radioId));
    }

    /**
     * Refetches the detail for the radioId already held; the new Intent's extras are not read
     * here.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.addRequest(this.presenter.getParentClassDetail(this.radioId));
    }

    protected String getMusicName() {
        return this.radioName;
    }

    protected void onDestroy() {
        if (this.wxApi != null) {
            this.wxApi.unregisterApp();
        }

        super.onDestroy();
    }

    /**
     * Reads the extras written by start, so the keys here must match the ones used there.
     */
    protected void initDataAndView() {
        Intent intent = this.getIntent();
        this.radioId = intent.getStringExtra("radio_id");
        this.radioName = intent.getStringExtra("radio_name");
        this.albumId = intent.getStringExtra("album_id");
        this.radioList = intent.getParcelableArrayListExtra("music_list");
        BuryDataManager.getInstance().screenUb(this.getPageName(), "LessonName", this.radioName);
    }

    protected void onPause() {
        // Reports time on screen as now minus the inherited pageStartTime; for example, pausing
        // 5000 ms after that time reports 5000.
        long startTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(startTime - this.pageStartTime, this.getPageName());
        super.onPause();
    }

    /**
     * Does nothing until the detail has loaded, because the page URL comes from it.
     */
    protected void loadWebUrl() {
        if (this.detailInfo != null) {
            this.mWebView.loadUrl(this.detailInfo.url);
        }

    }

    /**
     * Before the detail arrives this returns null; checkInfoIsNull reports that same state.
     */
    @Override
    protected String getMusicCover() {
        return detailInfo == null ? null : detailInfo.cover;
    }

    @Override
    protected String getMusicDurationStr() {
        return detailInfo == null ? null : detailInfo.duration;
    }

    @Override
    protected boolean checkInfoIsNull() {
        return detailInfo == null;
    }

    /**
     * Converts the detail into a RadioDetails entry, hands it with radioList to the shared
     * AudioController, and then starts playback; setUserAction is called before onPrepare.
     */
    @Override
    protected void playMusic() {
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(toRadioDetails(detailInfo), radioList);
        AudioController.get().onStart();
    }

    /**
     * Stores the detail, triggers loadData, and shows the like button with the server's count and
     * status. The count is hidden at 0 or below, 1 to 9999 shows the number, 10000 to 99999 shows
     * 1w+, and 100000 and up shows 10w+; for example, 12345 displays 1w+.
     */
    public void getParentClassDetailSuccess(ParentClassDetailInfo detail) {
        this.detailInfo = detail;
        this.loadData();
        this.ivPraise.setVisibility(View.VISIBLE);
        this.praiseCount = detail.totalPraise;
        if (this.praiseCount > 0) {
            this.tvPraiseCount.setVisibility(View.VISIBLE);
            if (this.praiseCount < 10000) {
                this.tvPraiseCount.setText(this.praiseCount + "");
            } else if (this.praiseCount < 100000) {
                this.tvPraiseCount.setText("1w+");
            } else {
                this.tvPraiseCount.setText("10w+");
            }
        } else {
            this.tvPraiseCount.setVisibility(View.GONE);
        }

        this.praiseStatus = detail.isPraise;
        this.updatePraiseIcon();
    }

    /**
     * Adds one to the local count and uses the same thresholds as the detail load; for example,
     * 9999 becomes 10000 and the text switches to 1w+. It then marks the item liked and releases
     * the praising guard.
     */
    public void praiseSuccess() {
        ToastUtils.showShortMessage("已点赞");
        ++this.praiseCount;
        if (this.praiseCount > 0) {
            this.tvPraiseCount.setVisibility(View.VISIBLE);
            if (this.praiseCount < 10000) {
                this.tvPraiseCount.setText(this.praiseCount + "");
            } else if (this.praiseCount < 100000) {
                this.tvPraiseCount.setText("1w+");
            } else {
                this.tvPraiseCount.setText("10w+");
            }
        } else {
            this.tvPraiseCount.setVisibility(View.GONE);
        }

        this.praiseStatus = 1;
        this.praising = false;
        this.updatePraiseIcon();
    }

    /**
     * Subtracts one; at 0 or below the count is hidden, otherwise it is formatted as in
     * praiseSuccess. It then marks the item not liked and releases the guard.
     */
    public void cancelPraiseSuccess() {
        ToastUtils.showShortMessage("已取消点赞");
        --this.praiseCount;
        if (this.praiseCount <= 0) {
            this.tvPraiseCount.setVisibility(View.GONE);
        } else {
            this.tvPraiseCount.setVisibility(View.VISIBLE);
            if (this.praiseCount < 10000) {
                this.tvPraiseCount.setText(this.praiseCount + "");
            } else if (this.praiseCount < 100000) {
                this.tvPraiseCount.setText("1w+");
            } else {
                this.tvPraiseCount.setText("10w+");
            }
        }

        this.praiseStatus = 0;
        this.praising = false;
        this.updatePraiseIcon();
    }

    /**
     * Releases the praising guard on any reported error, so the like button responds again after a
     * failed request.
     */
    @Override
    public void showError(String msg, int code) {
        super.showError(msg, code);
        this.praising = false;
    }

    /**
     * Picks the outlined icon for status 0 and the filled one for any other value.
     */
    private void updatePraiseIcon() {
        if (this.praiseStatus == 0) {
            this.ivPraise.setText(IconFonts.ICON_PRIZE_NO());
        } else {
            this.ivPraise.setText(IconFonts.ICON_PRIZE());
        }

    }

    /**
     * Ignored while a like or unlike is in flight; it vibrates for 50 ms and then sends a like
     * when status is 0, otherwise an unlike. Each path calls cancelRequest first, shows the dim
     * dialog, and logs ClickLike or CancelLike with the lesson name.
     */
    @OnClick({R.id.iv_praise})
    public void praise(View view) {
        if (!this.praising) {
            this.praising = true;
            TipHelper.vibrate(this, 50L);
            if (this.praiseStatus == 0) {
                this.cancelRequest();
                this.mDialogHelper.showDimDialog(this, "努力请求中...");
                this.addRequest(this.presenter.praise(this.radioId));
                BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickLike", "LessonName", this.radioName);
            } else {
                this.cancelRequest();
                this.mDialogHelper.showDimDialog(this, "努力请求中...");
                this.addRequest(this.presenter.cancelPraise(this.radioId));
                BuryDataManager.getInstance().eventUb(this.getPageName(), "CancelLike", "LessonName", this.radioName);
            }

        }
    }

    /**
     * The click is logged before the null check, so it is recorded even when no detail is loaded
     * and nothing is shared.
     */
    @OnClick({R.id.iv_share})
    public void share(View view) {
        BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickShare", "LessonName", this.radioName);
        if (detailInfo == null) {
            return;
        }
        // Share link is the detail URL plus source=share, the parent name URL-encoded with the
        // platform default charset, and babyDay; for example, URL U, name Ann and babyDay 30 give
        // U?source=share&parent=Ann&date=30. The parameters start with ?, so the detail URL is
        // expected to have no query of its own.
        final String url = detailInfo.url + "?source=share&parent=" + URLEncoder.encode(Preferences.getPersonName()) + "&date=" + detailInfo.babyDay;
        // The first callback shares to the WeChat timeline and the second to a WeChat chat
        // session; both dismiss the dialog, log ClickShareSucceed and build the same title and
        // subtitle.
        this.shareDialog = new ShareDialog(this, v -> {
            this.shareDialog.dismiss();
            BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickShareSucceed");
            // Without a cover the app icon is shared at once. An empty title preference gives the
            // item name; otherwise each {0} is replaced by the name, so template Learn {0} with
            // name Sleep gives Learn Sleep. An empty subtitle preference falls back to the fixed
            // default text.
            if (TextUtils.isEmpty(detailInfo.cover)) {
                String main_title = Preferences.getParentAnswerMain();
                String sub_title = Preferences.getParentAnswerSub();
                if (TextUtils.isEmpty(main_title)) {
                    main_title = detailInfo.name;
                } else if (main_title.contains("{0}")) {
                    main_title = main_title.replace("{0}", detailInfo.name);
                }

                if (TextUtils.isEmpty(sub_title)) {
                    sub_title = "源自美国的早教专家";
                }

                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon);
                ShareUtils.shareUrl(SHARE_TYPE.WECHAT_TIMELINE, this.wxApi, url, main_title, sub_title, bitmap);
            } else {
                // The dim dialog covers the cover download and is dismissed in shareBitmap once
                // the bitmap arrives, or in onLoadFailed if it does not.
                DialogHelper.getInstance().showDimDialog(this, "正在请求");
                Glide.with(this).asBitmap().load_5(detailInfo.cover).into(new SimpleTarget<Bitmap>() {
                    public void shareBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        DialogHelper.getInstance().dismissDialog();
                        String main_title = Preferences.getParentAnswerMain();
                        String sub_title = Preferences.getParentAnswerSub();
                        String title;
                        if (TextUtils.isEmpty(main_title)) {
                            title = detailInfo.name;
                        } else if (main_title.contains("{0}")) {
                            title = main_title.replace("{0}", detailInfo.name);
                        } else {
                            title = main_title;
                        }

                        String main_title_sub;
                        if (TextUtils.isEmpty(sub_title)) {
                            main_title_sub = "源自美国的早教专家";
                        } else {
                            main_title_sub = sub_title;
                        }

                        // zoomImg followed by resizeImage to 120 by 120 produces the thumbnail
                        // that ShareUtils sends.
                        Bitmap sharePic = ImageUtils.zoomImg(resource);
                        sharePic = ImageUtils.resizeImage(sharePic, 120, 120);
                        ShareUtils.shareUrl(SHARE_TYPE.WECHAT_TIMELINE, ParentClassDetailActivity.this.wxApi, url, title, main_title_sub, sharePic);
                    }

                    // A failed cover load only dismisses the dim dialog; nothing is shared.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        DialogHelper.getInstance().dismissDialog();
                    }

                    // Glide's ready callback forwards to shareBitmap, which dismisses the dialog
                    // and shares.
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition transition) {
                        this.shareBitmap(resource, transition);
                    }
                });
            }

        }, v -> {
            // Same flow as the timeline callback above, but every share call here targets
            // WECHAT_SESSION.
            this.shareDialog.dismiss();
            BuryDataManager.getInstance().eventUb(this.getPageName(), "ClickShareSucceed");
            if (TextUtils.isEmpty(detailInfo.cover)) {
                String main_title = Preferences.getParentAnswerMain();
                String sub_title = Preferences.getParentAnswerSub();
                if (TextUtils.isEmpty(main_title)) {
                    main_title = detailInfo.name;
                } else if (main_title.contains("{0}")) {
                    main_title = main_title.replace("{0}", detailInfo.name);
                }

                if (TextUtils.isEmpty(sub_title)) {
                    sub_title = "源自美国的早教专家";
                }

                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon);
                ShareUtils.shareUrl(SHARE_TYPE.WECHAT_SESSION, this.wxApi, url, main_title, sub_title, bitmap);
            } else {
                DialogHelper.getInstance().showDimDialog(this, "正在请求");
                Glide.with(this).asBitmap().load_5(detailInfo.cover).into(new SimpleTarget<Bitmap>() {
                    public void shareBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        DialogHelper.getInstance().dismissDialog();
                        String main_title = Preferences.getParentAnswerMain();
                        String sub_title = Preferences.getParentAnswerSub();
                        String title;
                        if (TextUtils.isEmpty(main_title)) {
                            title = detailInfo.name;
                        } else if (main_title.contains("{0}")) {
                            title = main_title.replace("{0}", detailInfo.name);
                        } else {
                            title = main_title;
                        }

                        String main_title_sub;
                        if (TextUtils.isEmpty(sub_title)) {
                            main_title_sub = "源自美国的早教专家";
                        } else {
                            main_title_sub = sub_title;
                        }

                        Bitmap sharePic = ImageUtils.zoomImg(resource);
                        sharePic = ImageUtils.resizeImage(sharePic, 120, 120);
                        ShareUtils.shareUrl(SHARE_TYPE.WECHAT_SESSION, ParentClassDetailActivity.this.wxApi, url, title, main_title_sub, sharePic);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        DialogHelper.getInstance().dismissDialog();
                    }

                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition transition) {
                        this.shareBitmap(resource, transition);
                    }
                });
            }

        });
        this.shareDialog.show();
    }

    /**
     * Launches the screen with exactly the extras that initDataAndView reads; the list may be
     * null.
     */
    public static void start(Context context, String radioId, String radioName, ArrayList<RadioDetails> list, String albumId) {
        Intent intent = new Intent(context, ParentClassDetailActivity.class);
        intent.putExtra("radio_id", radioId);
        intent.putExtra("radio_name", radioName);
        intent.putExtra("album_id", albumId);
        intent.putParcelableArrayListExtra("music_list", list);
        context.startActivity(intent);
    }

    /**
     * A null radioId gives false without asking the player; otherwise AudioController checks
     * whether this id is its current item of type PARENT_CLASS_DETAIL_INFO.
     */
    public boolean isCurrentPlayMusic() {
        return this.radioId == null ? false : AudioController.get().isCurrentMusic(this.radioId, PlayTypeEnum.PARENT_CLASS_DETAIL_INFO);
    }

    /**
     * Maps the detail to the playlist type and adds albumId from the Intent; a null detail yields
     * null. The id goes both into the constructor and into set_id.
     */
    private RadioDetails toRadioDetails(ParentClassDetailInfo detailInfo) {
        if (detailInfo == null) {
            return null;
        } else {
            RadioDetails details = new RadioDetails(detailInfo.get_id());
            details.set_id(detailInfo.get_id());
            details.setCover(detailInfo.getCover());
            details.setDuration(detailInfo.getDuration());
            details.setName(detailInfo.getName());
            details.setRadioUrl(detailInfo.getRadioUrl());
            details.setAlbumId(this.albumId);
            return details;
        }
    }
}
