/*
 * Shows one parenting lesson as an audio detail page. It reads the lesson id, name, album id and
 * play queue from the launching intent, locks or unlocks the playback controls by the user's
 * entitlement, and asks ParentClassDetailPresenter for the lesson detail. When that detail arrives
 * through getParentClassDetailSuccess it is kept in detailInfo, which the play, share, cover and
 * URL methods all read, so those actions do nothing or fall back until it is loaded. Like taps go
 * through the presenter and come back as praiseSuccess, cancelPraiseSuccess or showError, and the
 * praising flag blocks overlapping requests. Sharing builds a link and passes it to ShareUtils
 * with either the app icon or a cover bitmap that the two share targets load.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ParentClassDetailInfo;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.ParentClassDetailContract;
import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.NestedNoScrollView;
import com.cylebex.enlighten.view.ShareDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.ArrayList;

import javax.inject.Inject;

public class ParentClassDetailActivity extends BaseMusicDetailActivity implements ParentClassDetailContract.View {

    @BindView(R.id.layout_bottom_lock)
    ConstraintLayout layoutBottomLock;
    @BindView(R.id.iv_praise)
    IconFontTextView ivPraise;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.iv_share)
    IconFontTextView ivShare;
    @BindView(R.id.tv_lock_title)
    TextView tvLockTitle;
    @BindView(R.id.tv_lock_desc)
    TextView tvLockDesc;
    @BindView(R.id.tv_lock_event)
    TextView tvLockEvent;
    @BindView(R.id.sv_content)
    NestedNoScrollView svContent;
    @BindView(R.id.cl_contact)
    ConstraintLayout clContact;

    public String radioId;
    public String radioName;
    public String albumId;
    /**
     * Play queue passed to AudioController.onPrepare along with the current lesson; it comes from
     * the intent bundle, not from the detail response.
     */
    public ArrayList<VipParentingDetailInfo.RadioDetails> musicList;
    public IWXAPI wxApi;
    /**
     * Null until the first detail response arrives; the getters, share and toRadioDetails check
     * for that before using it.
     */
    public ParentClassDetailInfo detailInfo;
    public ShareDialog shareDialog;
    /**
     * Displayed like count, seeded from totalPraise and then moved by one locally on each like or
     * unlike success rather than refetched.
     */
    public int praiseCount;
    /**
     * 0 means the user has not liked the lesson; praise and updatePraiseIcon treat any other value
     * as liked.
     */
    public int praiseState;
    /**
     * Set when a like or unlike request starts and cleared on success or in showError, so taps in
     * between are ignored.
     */
    public boolean praising = false;

    @Inject
    public ParentClassDetailPresenter parentClassDetailPresenter;
    @Inject
    public VipParentingDetailPresenter presenter;

    /**
     * The extra keys written here must match the ones initDataAndView reads, and the queue travels
     * inside a nested Bundle under EXTRA_BUNDLE.
     */
    public static void start(Context context, String recordId,
                             String recordName,
                             ArrayList<VipParentingDetailInfo.RadioDetails> musicList,
                             String albumId) {
        Intent intent = new Intent(context, ParentClassDetailActivity.class);
        intent.putExtra("radio_id", recordId);
        intent.putExtra("radio_name", recordName);
        intent.putExtra("album_id", albumId);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("music_list", musicList);
        intent.putExtra("EXTRA_BUNDLE", bundle);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    // Accessors used by the share targets.
    public static IWXAPI getWxApi(ParentClassDetailActivity activity) {
        return activity.wxApi;
    }

    public static ParentClassDetailInfo getDetailInfo(ParentClassDetailActivity activity) {
        return activity.detailInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_parent_class_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The WXAPI handle is created and registered here and unregistered in onDestroy; the share
        // methods and both targets reach it through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Injection must come before attachView, because parentClassDetailPresenter stays null
        // until the component fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        parentClassDetailPresenter.attachView(this);
        SystemUtils.StatusBarWhiteContent(this);
        super.onCreate(savedInstanceState);
        // Both requests use radioId, which is only assigned in initDataAndView, so they depend on
        // that having run by this point.
        addRequest(parentClassDetailPresenter.getParentClassDetail(radioId));
        addRequest(presenter.recordPlayCount(radioId));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Refetches the detail for the radioId already held, without reading extras from the new
        // intent.
        super.onNewIntent(intent);
        addRequest(parentClassDetailPresenter.getParentClassDetail(radioId));
    }

    @Override
    public void onDestroy() {
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        super.onDestroy();
    }

    @Override
    public void initDataAndView() {
        Intent intent = getIntent();
        // These keys match the ones written by start, and the bundle lookup expects the
        // EXTRA_BUNDLE extra to be present.
        radioId = intent.getStringExtra("radio_id");
        radioName = intent.getStringExtra("radio_name");
        albumId = intent.getStringExtra("album_id");
        musicList = intent.getBundleExtra("EXTRA_BUNDLE").getParcelableArrayList("music_list");
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", radioName);
        // Unlocked users get scrolling plus the clock, speed and seek controls. Otherwise the lock
        // panel is shown, those controls are disabled, and one of three lock messages is chosen
        // below.
        if (KtxKt.canUseFreeContent()) {
            layoutBottomLock.setVisibility(View.GONE);
            svContent.setScrollingEnable(true);
            itvClock.setEnabled(true);
            tvSpeed.setEnabled(true);
            sbProgress.setEnabled(true);
        } else {
            layoutBottomLock.setVisibility(View.VISIBLE);
            svContent.setScrollingEnable(false);
            itvClock.setEnabled(false);
            tvSpeed.setEnabled(false);
            sbProgress.setEnabled(false);
            // The lock text is checked in this order: expired activation first, then
            // subscribed-task users (a buy offer, or no offer when paid views are hidden), then
            // everyone else (follow to extend).
            if (KtxKt.isForeverNotActivateAndExperienceDated()) {
                tvLockTitle.setText("激活 App 权益，解锁全部内容");
                tvLockDesc.setVisibility(View.GONE);
                tvLockEvent.setText("立即激活");
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowMemberActivate", "LessonName", radioName);
            } else {
                PersonInfo personInfo = MainApplication.personInfo;
                // A null personInfo or vipCard falls into the follow-to-extend branch.
                if (personInfo != null && personInfo.vipCard != null && personInfo.vipCard.subscribeTask) {
                    if (KtxKt.needHidePaidView()) {
                        tvLockDesc.setVisibility(View.GONE);
                        clContact.setVisibility(View.GONE);
                    } else {
                        tvLockDesc.setVisibility(View.VISIBLE);
                        tvLockDesc.setText("购买育儿好课，即可免费解锁该内容。");
                        tvLockEvent.setText("立即购买");
                        clContact.setVisibility(View.VISIBLE);
                    }
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowNonmemberBuyPop", "LessonName", radioName);
                } else {
                    tvLockTitle.setText("关注公众号延期，获取App权益");
                    tvLockDesc.setVisibility(View.GONE);
                    tvLockEvent.setText("立即激活");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ShowNonmemberOfficial", "LessonName", radioName);
                }
            }
        }
        ArrayMap<String, Object> lessonParams = new ArrayMap<>();
        lessonParams.put("LessonName", radioName);
        // The handler re-checks the state at tap time rather than reusing the choice made above,
        // and it uses KtxKt.isSubscribeTask where the lock text used personInfo.vipCard.
        clContact.setOnClickListener(v -> {
            if (KtxKt.isForeverNotActivateAndExperienceDated()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickActivate", "LessonName", radioName);
                KtxKt.showForeverActivateDialog(ParentClassDetailActivity.this, getPageName(), lessonParams);
            } else if (KtxKt.isSubscribeTask()) {
                KtxKt.toContacting(this, "freeCourse");
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickNonmemberBuy", "LessonName", radioName);
            } else {
                KtxKt.showPostponeDialog(this, getPageName(), lessonParams);
                BuryDataManager.getInstance()
                        .eventUb(getPageName(), "ClickNonmemberOfficialRenew", "LessonName", radioName);
            }
        });
    }

    @Override
    public void loadWebUrl() {
        // Before the detail arrives there is no URL, so the web view is left as it is.
        if (detailInfo != null) {
            mWebView.loadUrl(detailInfo.url);
        }
    }

    @Override
    public String getPageName() {
        return "ParentDetail";
    }

    @Override
    public boolean checkInfoIsNull() {
        return detailInfo == null;
    }

    @Override
    public String getMusicName() {
        return radioName;
    }

    @Override
    public String getMusicCover() {
        return detailInfo == null ? null : detailInfo.cover;
    }

    @Override
    public String getMusicDurationStr() {
        return detailInfo == null ? null : detailInfo.duration;
    }

    @Override
    public boolean isCurrentPlayMusic() {
        // A null id means the intent lacked radio_id; no match is possible, so the controller is
        // not asked.
        if (radioId == null) {
            return false;
        }
        return AudioController.get().isCurrentMusic(radioId, PlayTypeEnum.PARENT_CLASS_DETAIL_INFO);
    }

    @OnClick(R.id.iv_praise)
    public void praise(View view) {
        // Drops taps while a like or unlike request is in flight.
        if (praising) {
            return;
        }
        praising = true;
        TipHelper.vibrate(this, 50L);
        // The direction comes from praiseState: 0 sends praise, and any other value sends
        // cancelPraise.
        if (praiseState == 0) {
            cancelRequest();
            mDialogHelper.showDimDialog(ParentClassDetailActivity.this, "努力请求中...");
            addRequest(parentClassDetailPresenter.praise(radioId));
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLike", "LessonName", radioName);
        } else {
            cancelRequest();
            mDialogHelper.showDimDialog(ParentClassDetailActivity.this, "努力请求中...");
            addRequest(parentClassDetailPresenter.cancelPraise(radioId));
            BuryDataManager.getInstance().eventUb(getPageName(), "CancelLike", "LessonName", radioName);
        }
    }

    @Override
    public void praiseSuccess() {
        ToastUtils.showShortMessage("已点赞");
        // Count display rule, repeated in cancelPraiseSuccess and getParentClassDetailSuccess:
        // hidden at 0 or below, exact up to 9999, '1w+' for 10000 to 99999, and '10w+' from
        // 100000. For example, a count of 9999 that gets liked becomes 10000 and shows '1w+'.
        praiseCount = praiseCount + 1;
        if (praiseCount > 0) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000) {
                tvPraiseCount.setText(praiseCount + "");
            } else if (praiseCount < 100000) {
                tvPraiseCount.setText("1w+");
            } else {
                tvPraiseCount.setText("10w+");
            }
        } else {
            tvPraiseCount.setVisibility(View.GONE);
        }
        praiseState = 1;
        praising = false;
        updatePraiseIcon();
    }

    @Override
    public void cancelPraiseSuccess() {
        ToastUtils.showShortMessage("已取消点赞");
        // Drops the count by one locally; a count of 1 becomes 0 and hides the label.
        praiseCount = praiseCount - 1;
        if (praiseCount > 0) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000) {
                tvPraiseCount.setText(praiseCount + "");
            } else if (praiseCount < 100000) {
                tvPraiseCount.setText("1w+");
            } else {
                tvPraiseCount.setText("10w+");
            }
        } else {
            tvPraiseCount.setVisibility(View.GONE);
        }
        praiseState = 0;
        praising = false;
        updatePraiseIcon();
    }

    /**
     * Outline icon for praiseState 0, filled icon otherwise; called after each change of
     * praiseState.
     */
    public final void updatePraiseIcon() {
        if (praiseState == 0) {
            ivPraise.setText(IconFonts.ICON_PRIZE_NO());
        } else {
            ivPraise.setText(IconFonts.ICON_PRIZE());
        }
    }

    @OnClick(R.id.iv_share)
    public void share(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShare", "LessonName", radioName);
        // Needs detailInfo loaded; tapping share before the detail response does nothing.
        if (detailInfo == null) {
            return;
        }
        // The query is appended with '?', so detailInfo.url is expected to have none of its own.
        // For example, url U, name 'Li Na' and babyDay 30 give
        // U?source=share&parent=Li+Na&date=30, because URLEncoder turns a space into '+'.
        String url = detailInfo.url + "?source=share&parent=" + URLEncoder.encode(Preferences.getPersonName()) + "&date="
                + detailInfo.babyDay;
        // Both option buttons get the same prebuilt url.
        shareDialog = new ShareDialog(ParentClassDetailActivity.this,
                v -> shareToTimeline(url, v),
                v -> shareToSession(url, v));
        shareDialog.show();
    }

    private void shareToTimeline(String url, View view) {
        shareDialog.dismiss();
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShareSucceed");
        // With no cover, the share happens at once with the app icon as thumbnail. With a cover, a
        // dim dialog is shown and ShareTimelineTarget finishes the share after Glide delivers the
        // bitmap.
        if (TextUtils.isEmpty(detailInfo.cover)) {
            String title = Preferences.getParentAnswerMain();
            String desc = Preferences.getParentAnswerSub();
            // Title rule, shared with the session path and both targets: an empty preference falls
            // back to the lesson name; otherwise every '{0}' is replaced by that name, e.g.
            // 'Today: {0}' with name 'Sleep' gives 'Today: Sleep'.
            if (TextUtils.isEmpty(title)) {
                title = detailInfo.name;
            } else if (title.contains("{0}")) {
                title = title.replace("{0}", detailInfo.name);
            }
            if (TextUtils.isEmpty(desc)) {
                desc = "源自美国的早教专家";
            }
            ShareUtils
                    .shareUrl(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE, wxApi, url, title, desc,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
        } else {
            // Uses DialogHelper.getInstance(), the same helper the target dismisses through, so
            // the dialog opened here is the one that gets closed.
            DialogHelper.getInstance().showDimDialog(this, "正在请求");
            Glide.with(this).asBitmap().load(detailInfo.cover).into(new ShareTimelineTarget(this, url));
        }
    }

    private void shareToSession(String url, View view) {
        shareDialog.dismiss();
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShareSucceed");
        // Same as shareToTimeline except for the session share type and ShareSessionTarget.
        if (TextUtils.isEmpty(detailInfo.cover)) {
            String title = Preferences.getParentAnswerMain();
            String desc = Preferences.getParentAnswerSub();
            if (TextUtils.isEmpty(title)) {
                title = detailInfo.name;
            } else if (title.contains("{0}")) {
                title = title.replace("{0}", detailInfo.name);
            }
            if (TextUtils.isEmpty(desc)) {
                desc = "源自美国的早教专家";
            }
            ShareUtils
                    .shareUrl(ShareUtils.SHARE_TYPE.WECHAT_SESSION, wxApi, url, title, desc,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon));
        } else {
            DialogHelper.getInstance().showDimDialog(this, "正在请求");
            Glide.with(this).asBitmap().load(detailInfo.cover).into(new ShareSessionTarget(this, url));
        }
    }

    @Override
    public void getParentClassDetailSuccess(ParentClassDetailInfo parentClassDetailInfo) {
        // Stored before loadData so that loadWebUrl, getMusicCover and the other getters see the
        // new detail.
        detailInfo = parentClassDetailInfo;
        loadData();
        ivPraise.setVisibility(View.VISIBLE);
        praiseCount = parentClassDetailInfo.totalPraise;
        if (praiseCount > 0) {
            tvPraiseCount.setVisibility(View.VISIBLE);
            if (praiseCount < 10000) {
                tvPraiseCount.setText(praiseCount + "");
            } else if (praiseCount < 100000) {
                tvPraiseCount.setText("1w+");
            } else {
                tvPraiseCount.setText("10w+");
            }
        } else {
            tvPraiseCount.setVisibility(View.GONE);
        }
        // Like state comes from isPraise; 0 gives the outline icon.
        praiseState = parentClassDetailInfo.isPraise;
        updatePraiseIcon();
    }

    @Override
    public void showError(String errorMsg, int errorType) {
        super.showError(errorMsg, errorType);
        // Clears the like guard so the button works again after a failed request; the count and
        // state stay unchanged.
        praising = false;
    }

    @Override
    public void onPause() {
        // pageStartTime is inherited; the reported time on screen is in milliseconds.
        long pageEndTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb((pageEndTime - pageStartTime), getPageName());
        super.onPause();
    }

    @Override
    public void playMusic() {
        // The current lesson and the intent's queue go to the controller; if detailInfo is still
        // null, toRadioDetails passes null as the current item.
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(toRadioDetails(detailInfo), musicList);
        AudioController.get().onStart();
    }

    public final VipParentingDetailInfo.RadioDetails toRadioDetails(ParentClassDetailInfo radioInfo) {
        if (radioInfo == null) {
            return null;
        }
        // Copies only id, cover, duration, name and radio URL; albumId is taken from the intent,
        // not from the detail.
        VipParentingDetailInfo.RadioDetails radioDetails =
                new VipParentingDetailInfo.RadioDetails(radioInfo.get_id());
        radioDetails.set_id(radioInfo.get_id());
        radioDetails.setCover(radioInfo.getCover());
        radioDetails.setDuration(radioInfo.getDuration());
        radioDetails.setName(radioInfo.getName());
        radioDetails.setRadioUrl(radioInfo.getRadioUrl());
        radioDetails.setAlbumId(albumId);
        return radioDetails;
    }

    @Override
    public void play() {
        // Locked users get a toast instead of playback, matching the controls disabled in
        // initDataAndView.
        if (!KtxKt.canUseFreeContent()) {
            ToastUtils.showCustomShortMessage("当前内容未解锁");
            return;
        }
        super.play();
    }
}
