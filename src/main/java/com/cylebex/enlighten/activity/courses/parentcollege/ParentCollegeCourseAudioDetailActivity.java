/*
 * Shows one audio lesson with its web content, like count, purchase bar and playback speed, on top
 * of the base music-detail screen. start packs the product id, lesson id, lesson and lesson list
 * into the intent, and initDataAndView reads them back. onCreate injects and attaches the
 * presenter and then calls loadDetail. The detail callback fills in the product id, content url,
 * like state and buy bar, and playMusic hands the lesson and list to the shared AudioController.
 * Praise toggles send one request at a time under the praiseBusy guard, which both success
 * callbacks and showError clear.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ParentCollegeAudioDetailInfo;
import com.cylebex.enlighten.bean.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.ParentCollegeAudioDetailContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.PopSpeedDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 父母课堂音频详情页
 */
public class ParentCollegeCourseAudioDetailActivity extends BaseMusicDetailActivity implements PopSpeedDialog.Listener,
        ParentCollegeAudioDetailContract.View {

    @Inject
    public ParentCollegeAudioDetailPresenter parentCollegeAudioDetailPresenter;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_buy_now)
    TextView tvRealAmount;
    @BindView(R.id.tv_lesson_amount)
    TextView tvOriginalAmount;

    @BindView(R.id.tv_praise_count)
    TextView mPraiseCount;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mBottomBarLayout;

    @BindView(R.id.iv_praise)
    IconFontTextView mPraisedView;

    /**
     * onCreate starts this from the last saved speed and formats the speed label from it.
     */
    public float speed;
    public PopSpeedDialog speedDialog;
    public ParentCollegeCourseListInfo.Lessons lesson;
    public ArrayList<ParentCollegeCourseListInfo.Lessons> lessonList;

    /**
     * Key for the detail, praise and cancel-praise requests, and for isCurrentPlayMusic.
     */
    public String lessonId;
    public String contentUrl;
    public boolean liked;
    public long likeCount;
    /**
     * True while a praise or cancel request is outstanding. praise returns early until a success
     * callback or showError clears it.
     */
    public boolean praiseBusy = false;
    /**
     * Set once the detail request has returned; praise re-sends a detail request it cancelled.
     */
    private boolean detailLoaded;
    /**
     * Starts as the intent value and is replaced by the detail response's product id when one is
     * present. The buy url, the content url and the saved preferences all use the current value.
     */
    public String productId;
    public boolean bought;

    /**
     * Checkout page prefix, read from the api.base.url system property with a built-in fallback.
     * clickBuyNow appends the product id to it.
     */
    public static String BUY_URL_PREFIX = System.getProperty("api.base.url", "https://app.shop.example/") + "static/spa-pages/#/checkout-counter?hideTitle=true&type=cashVirtual&productId=";

    /**
     * Dereferences lessons and lessonList, so neither may be null. The list is copied into an
     * ArrayList so it can be stored as a Serializable extra.
     */
    public static void start(Context context, String productId, ParentCollegeCourseListInfo.Lessons lessons, List<ParentCollegeCourseListInfo.Lessons> lessonList) {
        Intent starter = new Intent(context, ParentCollegeCourseAudioDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("parent_college_product_id", productId);
        bundle.putString("lesson_id", lessons.get_id());
        bundle.putSerializable("parent_college_music_info", lessons);
        bundle.putSerializable("parent_college_music_info_list", new ArrayList<>(lessonList));
        starter.putExtras(bundle);

        IntentExtensionKt.startActivitySafely(starter, context);
    }

    @OnClick(R.id.tv_buy_now)
    public void clickBuyNow() {
        // Logs ClickBuy first, then opens the checkout url for the current productId. When the
        // product cannot be sold, the detail callback makes this view unclickable, so the handler
        // is not reached.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", getPageKeyList(), getPageValueList());

        String url = BUY_URL_PREFIX + productId;
        SchemeJumpUtil.dealSchemeJump(this, url);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_parent_college_audio_detail;
    }

    @Override
    public String getMusicName() {
        // With no lesson, the name falls back to an empty string, while the cover and duration
        // fall back to null.
        if (lesson == null) {
            return "";
        }
        return lesson.getTitle();
    }

    @Override
    public String getMusicCover() {
        if (lesson == null) {
            return null;
        }
        return lesson.getCover();
    }

    @Override
    public String getMusicDurationStr() {
        if (lesson == null || lesson.getAudio() == null) {
            return null;
        }
        return lesson.getAudio().getDuration();
    }

    @Override
    public String getPageName() {
        return "ParentClassDetail";
    }

    @Override
    public String getPageKeyName() {
        return "ParentCollege";
    }

    @Override
    public List<String> getPageKeyList() {
        // Paired by index with getPageValueList: Title and then Status.
        List<String> keyList = new ArrayList<>(2);
        keyList.add("Title");
        keyList.add("Status");
        return keyList;
    }

    @Override
    public List<String> getPageValueList() {
        List<String> valueList = new ArrayList<>(2);
        // Reads lesson directly, so callers need the lesson from the intent to be loaded.
        valueList.add(lesson.getTitle());
        valueList.add(bought ? "Paid" : "Unpaid");
        return valueList;
    }

    @Override
    public void getParentCollegeAudioDetailSuccess(ParentCollegeAudioDetailInfo data) {
        // Set before anything else, so praise knows the detail has arrived even when data is null.
        detailLoaded = true;
        if (data != null) {
            if (data.getProduct() != null) {
                List<String> pageKeys = new ArrayList<>(2);
                List<String> valueKeys = new ArrayList<>(2);

                pageKeys.add("Title");
                pageKeys.add("Status");

                valueKeys.add(data.getTitle());
                valueKeys.add(data.getProduct().getBought() ? "Paid" : "Unpaid");
                BuryDataManager.getInstance().screenUb(getPageName(), pageKeys, valueKeys);
            }

            if (data.getProduct() != null) {
                // Overrides the intent's productId before it is appended to the content url below,
                // so the web page gets the server's id.
                productId = data.getProduct().get_id();
                Preferences.saveParentCollegeDetailClickProductId(productId);
            }
            contentUrl = data.getContent();

            if (TextUtils.isEmpty(contentUrl)) {
                // With no content url, the loading view is hidden and nothing is loaded.
                loading.setVisibility(View.GONE);
            } else {
                loading.setVisibility(View.VISIBLE);

                // Picks the separator by whether the url already has a query: "page" becomes
                // "page?id=P1", and "page?x=1" becomes "page?x=1&id=P1".
                if (contentUrl.contains("?")) {
                    contentUrl += ("&id=" + productId);
                } else {
                    contentUrl += ("?id=" + productId);
                }
                loadWebUrl();
            }
            liked = data.getLiked();
            likeCount = data.getLikes();

            mPraiseCount.setText(getPraiseCountText());
            updatePraiseIcon();

            // Bought products hide the buy bar. Otherwise the bar shows the original price and the
            // current amount, and the buy button is clickable only when the product can be sold.
            if (data.getProduct() != null) {
                bought = data.getProduct().getBought();
                if (data.getProduct().getBought()) {
                    mBottomBarLayout.setVisibility(View.GONE);
                } else {
                    mBottomBarLayout.setVisibility(View.VISIBLE);
                    tvOriginalAmount.setText(data.getProduct().getOriginPrice());
                    if (data.getProduct().isCanSale()) {
                        tvRealAmount.setText("￥" + NumberUtils.formatServiceCash(data.getProduct().getAmount()) + " 立即购买");
                        tvRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_me_invite_round_22));
                        tvRealAmount.setClickable(true);
                    } else {
                        tvRealAmount.setText("￥" + NumberUtils.formatServiceCash(data.getProduct().getAmount()) + "  已售罄");
                        tvRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_parent_college_round_22));
                        tvRealAmount.setClickable(false);
                    }
                }
            }
        }
    }

    public String getPraiseCountText() {
        // Shortens the like count using units of ten thousand. 0 or less gives "", 9999 gives
        // "9999", 12345 gives "1.2w", 123456 gives "12w+", and 1000000 or more gives "100W+".
        if (likeCount <= 0) {
            return "";
        }
        if (likeCount < 10000) {
            return String.format("%d", likeCount);
        }
        if (likeCount < 100000) {
            return String.format("%.1fw", likeCount / 10000F);
        }
        if (likeCount < 1000000) {
            return String.format("%.0fw+", likeCount / 10000F);
        }
        return "100W+";
    }


    @Override
    public void initDataAndView() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // These keys match the ones written by start. When extras are present, the lesson is
            // expected to be non-null, because its title is set right away.
            productId = bundle.getString("parent_college_product_id");
            lessonId = bundle.getString("lesson_id");
            lesson = (ParentCollegeCourseListInfo.Lessons) bundle.getSerializable("parent_college_music_info");
            lessonList = (ArrayList<ParentCollegeCourseListInfo.Lessons>) bundle.getSerializable("parent_college_music_info_list");

            tvName.setText(lesson.getTitle());
        }
    }

    @Override
    public void loadWebUrl() {
        // Without a lesson nothing is loaded, matching checkInfoIsNull.
        if (lesson == null) {
            return;
        }
        mWebView.loadUrl(contentUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData runs before the presenter is injected and attached.
        loadData();
        SystemUtils.StatusBarWhiteContent(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        parentCollegeAudioDetailPresenter.attachView(this);
        // setFlags replaces the paint's flags with strike-through alone, which crosses out the
        // original price.
        tvOriginalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        speed = Preferences.getLastSaveSpeed();
        tvSpeed.setTextColor(Color.parseColor("#ffffff"));
        updateSpeedText(speed);
        speedDialog = new PopSpeedDialog(this, this);

        // The detail request is sent last, once the presenter is attached and can deliver the
        // result.
        loadDetail();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for this running screen reloads the data and requests the detail again.
        loadData();
        loadDetail();
    }


    @Override
    @OnClick({R.id.tv_speed1})
    public void onSpeed() {
        speedDialog.show();
    }

    @Override
    public void playMusic() {
        // Saves the product id before playback, then prepares the controller with this lesson and
        // the whole list and starts it.
        Preferences.saveParentCollegeProductId(productId);
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(lesson, lessonList);
        AudioController.get().onStart();
    }

    @OnClick({R.id.tv_praise})
    public void praise(View view) {

        // Blocks a second tap while a request is in flight. Either success callback or showError
        // clears the flag.
        if (praiseBusy) return;
        praiseBusy = true;
        TipHelper.vibrate(this, 50L);

        // The current liked state decides the direction: not liked sends a praise, and liked sends
        // a cancel. Both branches cancel pending requests, request the detail again if it had not
        // arrived, show the dim dialog and log an event.
        if (!liked) {
            cancelRequest();
            if (!detailLoaded) loadDetail();
            mDialogHelper.showDimDialog(this, "努力请求中...");
            addRequest(parentCollegeAudioDetailPresenter.uploadParentCollegeAudioPraise(lessonId));
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLike", getPageKeyList(), getPageValueList());
        } else {
            cancelRequest();
            if (!detailLoaded) loadDetail();
            mDialogHelper.showDimDialog(this, "努力请求中...");
            addRequest(parentCollegeAudioDetailPresenter.uploadParentCollegeAudioCancelPraise(lessonId));
            BuryDataManager.getInstance().eventUb(getPageName(), "CancelLike", getPageKeyList(), getPageValueList());
        }
    }

    public final void updatePraiseIcon() {
        if (!liked) {
            mPraisedView.setText(IconFonts.ICON_PRIZE_NO());
        } else {
            mPraisedView.setText(IconFonts.ICON_PRIZE());
        }
    }

    @Override
    public void showError(String errMsg, int errorCode) {
        super.showError(errMsg, errorCode);
        // Clearing the flag lets the user try again after a failed praise request.
        praiseBusy = false;
    }

    /**
     * 请求详情
     */
    public final void loadDetail() {
        // Cleared before the request, so praise can tell that this response is still pending.
        detailLoaded = false;
        addRequest(parentCollegeAudioDetailPresenter.getParentCollegeAudioDetail(lessonId));
    }

    /**
     * 更新速度显示
     */
    public final void updateSpeedText(float speed) {
        // 1.25 keeps two decimals and every other speed keeps one, so 1.25 shows "1.25x" and 1.5
        // shows "1.5x".
        String format = (speed == 1.25) ? "%.2fx" : "%.1fx";
        tvSpeed.setText(String.format(format, speed));
    }

    @Override
    public void uploadParentCollegeAudioCancelPraiseSuccess() {
        ToastUtils.showShortMessage("已取消点赞");

        // The count is adjusted locally rather than reloaded, and the label shows the new total in
        // getPraiseCountText's format.
        likeCount--;
        mPraiseCount.setText(getPraiseCountText());

        liked = false;
        praiseBusy = false;
        updatePraiseIcon();
    }

    @Override
    public void uploadParentCollegeAudioPraiseSuccess() {
        ToastUtils.showShortMessage("已点赞");

        likeCount++;
        mPraiseCount.setText(getPraiseCountText());

        liked = true;
        praiseBusy = false;
        updatePraiseIcon();
    }

    @Override
    public void onSpeed(float speed) {

        // Receives the speed chosen in the dialog, which was given this activity as its listener.
        // getPageKeyList and getPageValueList return fresh lists, so adding SpeedType affects only
        // this event.
        List<String> keyList = getPageKeyList();
        keyList.add("SpeedType");

        List<String> valueList = getPageValueList();
        valueList.add(String.valueOf(speed));

        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseSpeed", keyList, valueList);

        AudioController.get().onSpeed(speed);
        updateSpeedText(speed);
    }

    @Override
    public boolean checkInfoIsNull() {
        // True when the intent carried no lesson.
        return lesson == null;
    }

    @Override
    public boolean isCurrentPlayMusic() {
        // Matches by lessonId within the parent-college play type only.
        return AudioController.get().isCurrentMusic(lessonId, PlayTypeEnum.PARENT_COLLEGE);
    }

    @Override
    public void pageViewDataBury() {

    }

}
