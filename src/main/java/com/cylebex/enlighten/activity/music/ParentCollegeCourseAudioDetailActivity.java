/*
 * Shows one lesson's audio detail page, which holds the playback controls from the base class, an
 * embedded web page, a like button and a purchase bar. The lesson, the lesson list and the product
 * id arrive as the intent extras written by start(). onCreate and onNewIntent then ask the
 * presenter for the lesson detail. Its success callback fills in the web address, the like state
 * and the price bar, and it sets detailLoaded, which praise() checks. Like and cancel-like
 * requests are gated by praiseInProgress, which both success callbacks and showError clear again.
 * playMusic hands the lesson and list to the shared AudioController and stores the product id that
 * the play screen reads later.
 */
package com.cylebex.enlighten.activity.music;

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
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.ParentCollegeAudioDetailInfo;
import com.cylebex.enlighten.model.ParentCollegeCourseListInfo;
import com.cylebex.enlighten.model.ParentCollegeCourseListInfo.Lessons;
import com.cylebex.enlighten.mvp.contract.ParentCollegeAudioDetailContract;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.NumberUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.TipHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.PopSpeedDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 听音乐详情页
 */
public class ParentCollegeCourseAudioDetailActivity extends BaseMusicDetailActivity implements ParentCollegeAudioDetailContract.View, PopSpeedDialog.Listener {

    /**
     * Prefix of the checkout page address. clickBuyNow appends productId directly, so the prefix
     * must end with the parameter that the id fills.
     */
    private static String checkoutUrl = "https://shop.example/static/spa-pages/#/checkout-counter?type=cashVirtual&productId=";

    /**
     * Starts as the value from the intent extras and is replaced by the product id from the detail
     * response. It is used for the web address, the checkout link and the saved preferences.
     */
    private String productId;

    private String lessonId;
    private ParentCollegeCourseListInfo.Lessons lesson;
    private ArrayList<ParentCollegeCourseListInfo.Lessons> lessonList;
    //倍速菜单
    private PopSpeedDialog speedDialog;
    /**
     * Read once in onCreate. onSpeed(float) has a parameter with the same name, so a later speed
     * choice does not change this field.
     */
    private float speed;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lesson_amount)
    TextView tvOriginalAmount;//原价
    @BindView(R.id.tv_buy_now)
    TextView tvRealAmount;//立即购买(实付)
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mBottomBarLayout;//    底部栏

    /**
     * Set when a like tap sends a request. While it is true, further taps return at once. Both
     * praise success callbacks and showError set it back to false.
     */
    private boolean praiseInProgress = false;
    @BindView(R.id.tv_praise_count)
    TextView mPraiseCount;
    @BindView(R.id.iv_praise)
    IconFontTextView mPraisedView;
    /**
     * Taken from the detail response, then changed by one on each like or cancel success instead
     * of being fetched again.
     */
    private long praiseCount;

    private boolean liked;

    /**
     * Set once the detail request has returned.
     */
    private boolean detailLoaded;

    /**
     * 是否已购买
     */
    private boolean bought;

    @Inject
    ParentCollegeAudioDetailPresenter presenter;

    /**
     * Set from the detail response with the id query appended, then loaded by loadWebUrl.
     */
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
        SystemUtils.StatusBarWhiteContent(this);
        // Injection must come before attachView, because the presenter field is only set here.
        MainApplication.getInstance().getBaseComponent().inject(ParentCollegeCourseAudioDetailActivity.this);
        presenter.attachView(ParentCollegeCourseAudioDetailActivity.this);
        // Shows the original price struck through next to the buy button.
        tvOriginalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Restores the last saved playback speed and shows it on the base class's speed label,
        // using the same format as later changes.
        speed = Preferences.getLastSaveSpeed();
        tvSpeed.setTextColor(Color.parseColor("#ffffff"));
        updateSpeedText(speed);
        speedDialog = new PopSpeedDialog(this, ParentCollegeCourseAudioDetailActivity.this);

        loadAudioDetail();
    }

    /**
     * lessons must not be null because its id is read at once. The list is copied into an
     * ArrayList because putSerializable needs a Serializable value and a List alone is not one.
     */
    public static void start(Context context, String productId, Lessons lessons, List<Lessons> lessonList) {
        Intent intent = new Intent(context, ParentCollegeCourseAudioDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("parent_college_product_id", productId);
        bundle.putString("lesson_id", lessons.get_id());
        bundle.putSerializable("parent_college_music_info", lessons);
        bundle.putSerializable("parent_college_music_info_list", new ArrayList<>(lessonList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
        // Requests the detail again so the page reflects the lesson this intent refers to.
        loadAudioDetail();
    }

    private void loadAudioDetail() {
        // Cleared before each request so praise() can tell whether the response has arrived yet.
        detailLoaded = false;
        addRequest(presenter.getParentCollegeAudioDetail(lessonId));
    }

    @Override
    protected String getMusicName() {
        if (lesson == null) {
            return "";
        }
        return lesson.getTitle();
    }

    @Override
    public boolean isCurrentPlayMusic() {
        // True only when the controller's current track has this lesson id and the parent-college
        // play type.
        return AudioController.get().isCurrentMusic(lessonId, PlayTypeEnum.PARENT_COLLEGE);
    }


    @Override
    protected void initDataAndView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            productId = bundle.getString("parent_college_product_id");
            lessonId = bundle.getString("lesson_id");
            lesson = (ParentCollegeCourseListInfo.Lessons) bundle.getSerializable("parent_college_music_info");
            // Unchecked cast to the ArrayList that start() stored under this key.
            lessonList = (ArrayList<Lessons>) bundle.getSerializable("parent_college_music_info_list");
            tvName.setText(lesson.getTitle());
        }
    }


    @Override
    protected void loadWebUrl() {
        if (lesson == null) {
            return;
        }
        // webUrl is only set in the detail callback, which calls this after appending the id
        // query.
        mWebView.loadUrl(webUrl);
    }


    @Override
    protected void pageViewDataBury() {

    }

    /**
     * 获取页面数据绑定列表
     * 用于处理数据埋点
     */
    @Override
    public List<String> getPageKeyList() {
        // Keys are paired by position with getPageValueList. A new mutable list is built on each
        // call, so callers such as onSpeed can append an extra pair.
        List<String> keyList = new ArrayList<>(2);
        keyList.add("Title");
        keyList.add("Status");
        return keyList;
    }

    @Override
    public List<String> getPageValueList() {
        List<String> valueList = new ArrayList<>(2);
        valueList.add(lesson.getTitle());
        // Reflects the purchase state from the last detail response, which is false before it
        // arrives.
        valueList.add(bought ? "Paid" : "Unpaid");
        return valueList;
    }

    @Override
    public String getPageKeyName() {
        return "ParentCollege";
    }

    @Override
    protected String getMusicCover() {
        if (lesson == null) {
            return null;
        }
        return lesson.getCover();
    }

    @Override
    protected String getMusicDurationStr() {
        if (lesson != null) {
            if (lesson.getAudio() != null) {
                return lesson.getAudio().getDuration();
            }
        }
        return null;
    }


    @Override
    protected boolean checkInfoIsNull() {
        return lesson == null;
    }

    @Override
    protected void playMusic() {
        // Saves the product id so the play screen's onResume can request this product's course
        // list.
        Preferences.saveParentCollegeProductId(productId);

        /**
         * 记录用户操作
         */
        AudioController.get().setUserAction();

        // Prepares the controller with the whole lesson list, not just this lesson, and then
        // starts playback.
        AudioController.get().onPrepare(lesson, lessonList);
        AudioController.get().onStart();
    }

    @OnClick(R.id.speed)
    @Override
    public void onSpeed() {
        speedDialog.show();
    }


    @Override
    public void onSpeed(float speed) {
        // Appends SpeedType and the chosen speed at the same position in each fresh list, so keys
        // and values stay paired.
        List<String> keyList = getPageKeyList();
        keyList.add("SpeedType");
        List<String> valueList = getPageValueList();
        valueList.add(String.valueOf(speed));
        /**
         * 记录音频倍速选择
         */
        BuryDataManager.getInstance().eventUb(getPageName(), "ChooseSpeed", keyList, valueList);

        AudioController.get().onSpeed(speed);
        updateSpeedText(speed);
    }

    private void updateSpeedText(float speed) {
        String format = "%.1fx";
        // 1.25 needs two decimals, so it shows "1.25x", while 1.5 shows "1.5x". 1.25 is exact in
        // binary, so the equality test holds.
        if (speed == 1.25) {
            format = "%.2fx";
        }
        tvSpeed.setText(String.format(format, speed));
    }

    @Override
    public void getParentCollegeAudioDetailSuccess(ParentCollegeAudioDetailInfo result) {
        // Set before the null check, so an empty response still counts as loaded and praise() will
        // not request it again.
        detailLoaded = true;
        if (result == null) {
            return;
        }

        if (result.getProduct() != null) {
            List<String> keyList = new ArrayList<>(2);
            List<String> valueList = new ArrayList<>(2);
            keyList.add("Title");
            valueList.add(result.getTitle());
            keyList.add("Status");
            valueList.add(result.getProduct().getBought() ? "Paid" : "Unpaid");
            /**
             * 记录音频详情页展示
             */
            BuryDataManager.getInstance().screenUb(getPageName(), keyList, valueList);
        }

        // productId is replaced here, before the web address below appends it.
        if (result.getProduct() != null) {
            //父母详情页的productId
            productId = result.getProduct().get_id();
            Preferences.saveParentCollegeDetailClickProductId(productId);
        }

        //详情网页地址
        webUrl = result.getContent();
        if (TextUtils.isEmpty(webUrl)) {
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.VISIBLE);
            // For example, "page?a=1" becomes "page?a=1&id=P1" and "page" becomes "page?id=P1".
            if (webUrl.contains("?")) {
                webUrl = webUrl + "&id=" + productId;
            } else {
                webUrl = webUrl + "?id=" + productId;
            }
            loadWebUrl();
        }

        //点赞
        liked = result.getLiked();
        // The count and the icon are both refreshed from the response, so a reloaded detail
        // overwrites any local changes.
        praiseCount = result.getLikes();
        mPraiseCount.setText(getPraiseCountText());
        updatePraiseView();

        if (result.getProduct() != null) {
            // Only a response that carries a product changes bought and the bottom bar. Otherwise
            // they keep their previous state.
            bought = result.getProduct().getBought();
            //已购买
            if (result.getProduct().getBought()) {
                mBottomBarLayout.setVisibility(View.GONE);
            }
            //未购买
            else {
                mBottomBarLayout.setVisibility(View.VISIBLE);
                tvOriginalAmount.setText(result.getProduct().getOriginPrice());//原价
                //立即购买
                if (result.getProduct().isCanSale()) {
                    tvRealAmount.setText("\uffe5" + NumberUtils.longToFloatStr(result.getProduct().getAmount()) + " " + "立即购买");
                    tvRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_me_invite_round_22));
                    tvRealAmount.setClickable(true);
                } else {
                    tvRealAmount.setText("\uffe5" + NumberUtils.longToFloatStr(result.getProduct().getAmount()) + "  " + "已售罄");
                    tvRealAmount.setBackground(getResources().getDrawable(R.drawable.bg_parent_college_round_22));
                    tvRealAmount.setClickable(false);
                }
            }
        }
    }

    @Override
    public void uploadParentCollegeAudioPraiseSuccess() {
        ToastUtils.showShortMessage("已点赞");
        // Updates the count locally instead of fetching the detail again.
        praiseCount++;
        mPraiseCount.setText(getPraiseCountText());
        liked = true;
        praiseInProgress = false;
        updatePraiseView();
    }

    @Override
    public void uploadParentCollegeAudioCancelPraiseSuccess() {
        ToastUtils.showShortMessage("已取消点赞");
        praiseCount--;
        mPraiseCount.setText(getPraiseCountText());
        liked = false;
        praiseInProgress = false;
        updatePraiseView();
    }

    /**
     * 获取展示的点赞数量
     */
    public String getPraiseCountText() {
        String count = "";
        // Zero or a negative count shows an empty label. Below 10000 the count is shown as is, so
        // 9999 gives "9999".
        if (praiseCount <= 0) {
            return count;
        }
        if (praiseCount < 10 * 1000) {
            count = String.format("%d", praiseCount);
            return count;
        }

        if (praiseCount < 100 * 1000) {
            // Counts in units of ten thousand with one decimal, so 12345 becomes 1.2345 and shows
            // "1.2w".
            count = String.format("%.1fw", praiseCount / 10000.0f);
            return count;
        }
        if (praiseCount < 1000 * 1000) {
            // 250000 becomes 25.0 and shows "25w+".
            count = String.format("%.0fw+", praiseCount / 10000.0f);
            return count;
        }
        // Every count of 1000000 or more shows this fixed label, with a capital W.
        count = "100W+";
        return count;

    }

    /**
     * 更新点赞按钮
     */
    private void updatePraiseView() {
        if (!liked) {
            mPraisedView.setText(IconFonts.ICON_PRIZE_NO());
        } else {
            mPraisedView.setText(IconFonts.ICON_PRIZE());
        }
    }

    @Override
    public void showError(String message, int type) {
        super.showError(message, type);
        // Clearing the flag after a failed request lets the user tap again.
        praiseInProgress = false;
    }

    @OnClick(R.id.tv_buy_now)
    public void clickBuyNow() {
        /**
         * 记录产品购买点击
         */
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBuy", getPageKeyList(), getPageValueList());
        // Opens the checkout page for the current productId, which may be the one from the detail
        // response.
        SchemeJumpUtil.dealSchemeJump(this, checkoutUrl + productId);
    }

    @OnClick(R.id.iv_praise)
    public void praise(View view) {
        if (praiseInProgress) {
            return;
        }
        praiseInProgress = true;
        // Gives a 50 ms vibration as tap feedback before the request is sent.
        TipHelper.vibrate(this, 50);
        if (!liked) {
            // Any pending request is cancelled before the new one is added, and a dim dialog is
            // shown while it runs. A detail request that had not returned is sent again.
            cancelRequest();
            if (!detailLoaded) {
                loadAudioDetail();
            }
            mDialogHelper.showDimDialog(this, "努力请求中...");
            addRequest(presenter.uploadParentCollegeAudioPraise(lessonId));

            /**
             * 记录音频点赞操作
             */
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickLike", getPageKeyList(), getPageValueList());
        } else {
            // Mirrors the like branch, but sends a cancel request because the lesson is already
            // liked.
            cancelRequest();
            if (!detailLoaded) {
                loadAudioDetail();
            }
            mDialogHelper.showDimDialog(this, "努力请求中...");
            addRequest(presenter.uploadParentCollegeAudioCancelPraise(lessonId));

            /**
             * 记录取消音频点赞
             */
            BuryDataManager.getInstance().eventUb(getPageName(), "CancelLike", getPageKeyList(), getPageValueList());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_parent_college_audio_detail;
    }

    @Override
    protected String getPageName() {
        return "ParentClassDetail";
    }


}
