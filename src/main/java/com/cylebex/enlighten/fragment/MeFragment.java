/*
 * Builds and drives the user's "Me" page: it inflates the layout, binds its views, injects and
 * attaches the presenters and subscribes to EventBus, all in getContentView, so everything else
 * depends on that having run first. Becoming visible in the pager or resuming fires network
 * requests through the presenters, and their contract callbacks (chiefly getPersonInfoSuccess into
 * bindPersonInfo, and onGetMarketInfoSuccess) copy the results into Preferences, MainApplication
 * static fields and the views. Click handlers log an event through BuryDataManager and then open a
 * screen or scheme URL. Scanning runs from camera permission through the scanner and
 * onActivityResult, then an exchange-code query whose callbacks open the confirm screen or report
 * the failure.
 */
package com.cylebex.enlighten.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.activity.lesson.MyCourseListActivity;
import com.cylebex.enlighten.activity.me.BabyInfoActivity;
import com.cylebex.enlighten.activity.me.BabyRecordActivity;
import com.cylebex.enlighten.activity.me.ClassRemindActivity;
import com.cylebex.enlighten.activity.me.PersonInfoActivity;
import com.cylebex.enlighten.activity.me.SettingActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.ExchangeGoodsInfo;
import com.cylebex.enlighten.model.ExchangeResultInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.MarketInfo;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.model.PersonInfo;
import com.cylebex.enlighten.model.RobooUserInfo;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.contract.MarketContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.ScoreBannerContract;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.MarketPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter;
import com.cylebex.enlighten.mvp.presenter.UnreadMsgCountPresenter;
import com.cylebex.enlighten.util.BadgeUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScanUtil;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.CommonInfoPopUp;
import com.cylebex.enlighten.view.CommonTipDialog;
import com.minonix.rtoyapp.jinbaobei.AutoLogin;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心Fragment
 */
public class MeFragment extends BaseFragment
        implements DynPermissionContract.View, ExchangeContract.View, MarketContract.View, PersonContract.View, ScoreBannerContract.View {

    /**
     * Injected in getContentView; it and the presenters below are null until that method has run.
     */
    @Inject
    PersonPresenter personPresenter;
    @Inject
    ExchangePresenter exchangePresenter;
    @Inject
    DynPermissionPresenter dynPermissionPresenter;
    @Inject
    MarketPresenter marketPresenter;
    /**
     * Only used to issue unread-count requests from onResume, setUserVisibleHint and the type 98
     * event.
     */
    @Inject
    UnreadMsgCountPresenter unreadMsgCountPresenter;
    @Inject
    ScoreBannerPresenter scoreBannerPresenter;

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_baby_name)
    TextView tvBabyName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    /**
     * The suffixed name, age and avatar views fill the two-baby row (llTwoBaby), while the
     * unsuffixed ones fill the single-baby row (llBaby).
     */
    @BindView(R.id.tv_baby_name1)
    TextView tvBabyName1;
    @BindView(R.id.tv_age1)
    TextView tvAge1;
    @BindView(R.id.tv_baby_name2)
    TextView tvBabyName2;
    @BindView(R.id.tv_age2)
    TextView tvAge2;
    @BindView(R.id.sdv_baby_avatar)
    SimpleDraweeView sdvBabyAvatar;
    @BindView(R.id.sdv_baby_avatar1)
    SimpleDraweeView sdvBabyAvatar1;
    @BindView(R.id.sdv_baby_avatar2)
    SimpleDraweeView sdvBabyAvatar2;
    @BindView(R.id.ll_baby)
    LinearLayout llBaby;
    @BindView(R.id.ll_baby1)
    LinearLayout llBaby1;
    @BindView(R.id.ll_baby2)
    LinearLayout llBaby2;
    @BindView(R.id.ll_two_baby)
    LinearLayout llTwoBaby;
    @BindView(R.id.tv_hint_person_info)
    TextView tvHintPersonInfo;
    @BindView(R.id.tv_message_unread_count)
    TextView tvMessageUnreadCount;
    @BindView(R.id.fl_baby)
    FrameLayout flBaby;
    @BindView(R.id.cl_item_course)
    ConstraintLayout llClass;
    @BindView(R.id.iv_up_to_forever)
    ImageView ivUpToForever;
    @BindView(R.id.sdv_free_to_annual)
    SimpleDraweeView sdvFreeToAnnual;

    /** 积分信息　*/
    @BindView(R.id.tv_integral)
    TextView mIntegralNum;
    @BindView(R.id.tv_integral_text)
    TextView mIntegralText;
    @BindView(R.id.tv_integral_desc)
    TextView mIntegralTipView;

    @BindView(R.id.red_hint_me_order)
    View mRedHintDot;
    @BindView(R.id.sdv_top_bg)
    ImageView mTopBgSdv;
    @BindView(R.id.ll_root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.iv_scan)
    TextView mScan;
    @BindView(R.id.iv_setting)
    TextView mSetting;
    /**
     * Round gender placeholders loaded asynchronously in getContentView; each stays null until its
     * load callback fires, and bindPersonInfo uses whatever value is present at that moment.
     */
    private Bitmap maleAvatar;
    private Bitmap femaleAvatar;
    /**
     * Baby list from the most recent PersonInfo, read later by the click handlers to pick the baby
     * and report the count.
     */
    private List<PersonInfo.BabyInfo> babies;
    /**
     * Null until the first successful person-info response; goPersonInfo and goJbListen check it
     * before use.
     */
    private PersonInfo personInfo;
    private View rootView;
    /**
     * Sent as the Status parameter of the VIP click event.
     */
    private String vipStatus = "";
    /**
     * Taken from the market info response; it stays null if goMessage runs before that response
     * arrives.
     */
    private String messageCenterUrl;
    /** 兑换码　*/
    private String exchangeCode;
    /** 未读消息数　*/
    private int unreadCount;

    /**
     * Makes the year-card GIF load at most once per fragment instance, even though updateVipIcons
     * runs on every person-info bind.
     */
    private boolean shouldLoadGif = true;
    /**
     * Horizontal list used only when there are three or more babies.
     */
    @BindView(R.id.rv_baby)
    RecyclerView rvBaby;
    @BindView(R.id.cl_item_remind)
    ConstraintLayout mClassRemindLayout;

    @Nullable
    @Override
    protected View getContentView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views are bound before EventBus registration and injection, and
        // presenters are attached only after injection has filled them.
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber, so a recreated view relies on that unregister having run.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        exchangePresenter.attachView(this);
        dynPermissionPresenter.attachView(this);
        marketPresenter.attachView(this);
        scoreBannerPresenter.attachView(this);
        // Shows the locally stored score right away; bindPersonInfo and the type 49 event later
        // replace it with the server value.
        mIntegralNum.setText("积分 " + Preferences.getUserScore());
        SystemUtils.initSystemBar(mRootLayout);

        // Sizes the top background to the status bar height plus the toolbar height.
        adjustTopBgHeight();

        // Preloads the male placeholder as a rounded bitmap; a load failure is ignored and leaves
        // maleAvatar null.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_male, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                maleAvatar = bitmap;
            }

            @Override
            public void onException(Exception e) {
            }
        });

        // Same preload for the female placeholder, with the same silent failure handling.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_female, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                femaleAvatar = bitmap;
            }

            @Override
            public void onException(Exception e) {
            }
        });
        return rootView;
    }

    /**
     * Badge text examples: 5 shows "5", 150 shows "99+", and 0 or a negative value hides the badge
     * with empty text; INVISIBLE keeps the badge's layout space.
     */
    private void updateUnreadBadge(int unreadCount){
        String msgCount = "";
        if (unreadCount <=99 && unreadCount>0){
            msgCount = "" + unreadCount;
            tvMessageUnreadCount.setVisibility(View.VISIBLE);
        }else if (unreadCount >99){
            msgCount = "99+";
            tvMessageUnreadCount.setVisibility(View.VISIBLE);
        }else {
            tvMessageUnreadCount.setVisibility(View.INVISIBLE);
        }
        tvMessageUnreadCount.setText(msgCount);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists because the permission binding attaches to the scan view
        // mScan.
        bindCameraPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the order dot and unread count on every resume, for example after returning
        // from the order or message screens.
        updateOrderRedHint();
        addRequest(unreadMsgCountPresenter.getUnreadMessagesCount(true));
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown so no event reaches the view-bound fields after the
        // view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.tv_edit)
    public void goPersonInfo(View view) {
        // The null check comes before the fast-click guard, so rapid taps still show the
        // missing-user toast.
        if (personInfo == null) {
            ToastUtils.showErrorShortMessage("用户信息不存在");
            return;
        }
        if (UIUtils.isFastClick()) {
            return;
        }
        // Every click handler logs its event under getPageName() before navigating.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProfile");
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        intent.putExtra("person", personInfo);
        startActivity(intent);
    }

    @OnClick(R.id.fl_baby)
    public void goBabyInfo(View view) {
        // Does nothing with no babies; otherwise it always opens the first baby and passes the
        // total count along with it.
        if (babies == null || babies.isEmpty()) return;
        trackBabyClick();
        Intent intent = new Intent(getActivity(), BabyInfoActivity.class);
        intent.putExtra("baby", babies.get(0));
        intent.putExtra("baby_count", babies.size());
        startActivity(intent);
    }

    private void trackBabyClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBaby");
    }

    @OnClick(R.id.iv_vip)
    public void goVIP() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVIP", "Status", vipStatus);
        SchemeJumpUtil.dealSchemeJump(getActivity(), "https://static-task.example/static-task/index.html#/vip", true, "#FFF5F4");
    }

    @OnClick(R.id.cl_jb_listen)
    public void goJbListen(View view) {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickTingTing");

        RobooUserInfo robooUserInfo = new RobooUserInfo();
        // Prefers the stored customer id and falls back to personInfo._id only when the stored id
        // is empty: stored "" with _id "abc" gives "abc", while stored "xyz" gives "xyz" whatever
        // the profile says.
        robooUserInfo.uid = TextUtils.isEmpty(Preferences.getCustomerId()) && personInfo != null ? personInfo._id : Preferences.getCustomerId();
        // Removes the "Bearer " prefix from the saved token before passing it on.
        robooUserInfo.token = Preferences.getToken().replace("Bearer ", "");
        robooUserInfo.ua = Preferences.getPersonMobile();

        // If personInfo or its baby list is null, the tap does nothing and shows no toast; only an
        // empty list shows the add-a-baby message.
        if (personInfo!=null && personInfo.babies!=null){
            if (!personInfo.babies.isEmpty()){
                for (PersonInfo.BabyInfo personBaby: personInfo.babies){
                    RobooUserInfo.BabyInfo baby = new RobooUserInfo.BabyInfo();
                    baby.birthday = personBaby.birthday;
                    baby.avatar = personBaby.avatar;
                    baby.babyId = personBaby._id;
                    // Falls back to the formal name when the nickname is empty, the same rule used
                    // for display elsewhere on this page.
                    baby.nickName = TextUtils.isEmpty(personBaby.nickName) ? personBaby.name : personBaby.nickName;
                    baby.sex = personBaby.sex;
                    baby.sn = personBaby.robooSn;
                    robooUserInfo.babies.add(baby);
                }
                // Pauses any audio still playing before the external module takes over.
                if (AudioController.get().isPlay())
                    AudioController.get().onPause();
                AutoLogin.launchModule(getActivity(), robooUserInfo, true);
            }else {
                ToastUtils.showErrorShortMessage("请先添加宝宝");
            }
        }
    }

    @OnClick(R.id.cl_item_course)
    public void goClass(View view) {
        // Also returns when the fragment is detached, because the course list needs a live
        // activity.
        if (UIUtils.isFastClick() || getActivity() == null) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMyCourse");
        MyCourseListActivity.openMyCourseListActivity(getActivity(), "Me", "cylebex://go/myAllCourse");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before the fragment is attached, so requests are only sent once
        // an activity exists.
        if (isVisibleToUser && getActivity() != null) {
            if (Preferences.hasPaidCourse()) {
                BuryDataManager.getInstance().eventUb(getPageName(), "ShowInvite");
            }
            // Four refreshes run each time the page becomes visible: profile, market info, unread
            // count and score banners.
            addRequest(personPresenter.getPersonInfoHideLoading());
            addRequest(marketPresenter.getMarketInfo());
            addRequest(unreadMsgCountPresenter.getUnreadMessagesCount(true));
            addRequest(scoreBannerPresenter.getScoreBannerList());
            updateOrderRedHint();
        }
        // The base implementation runs after the requests are issued.
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void updateOrderRedHint() {
        // The dot shows only for users with a paid course who have not yet opened the order list;
        // goMeOrder sets the flag that hides it.
        if (Preferences.hasPaidCourse()) {
            if (!Preferences.getHasShowedOrderRedHint()) {
                mRedHintDot.setVisibility(View.VISIBLE);
            } else {
                mRedHintDot.setVisibility(View.GONE);
            }
        } else {
            mRedHintDot.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_setting)
    public void goSetting(View view) {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickSetting");
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.iv_message)
    public void goMessage(View view) {
        // Unlike most handlers there is no fast-click guard here.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMessageCenter");
        // Hides the badge locally before the message center opens; the next unread-count response
        // can show it again.
        tvMessageUnreadCount.setVisibility(View.INVISIBLE);
        Preferences.needShowNewMsgHint(-1);
        SchemeJumpUtil.dealSchemeJump(getActivity(), messageCenterUrl);
    }

    @OnClick(R.id.ll_me_order)
    public void goMeOrder() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMyOrder");
        // Persists the flag before navigating, so updateOrderRedHint keeps the dot hidden on later
        // resumes.
        Preferences.saveHasShowedOrderRedHint(true);
        mRedHintDot.setVisibility(View.GONE);
        SchemeJumpUtil.dealSchemeJump(getActivity(), "https://app.example/static/app-pages-v2/order-list.html");
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo personInfo) {
        this.personInfo = personInfo;
        // The response must be non-null, because level is read before bindPersonInfo's own null
        // check; the cast also requires the host to be HomeActivity.
        if (this.personInfo.level >= 2) {
            // level >= 2 时要刷新NavigatorAdapter
            ((HomeActivity) getActivity()).getCommonNavigatorAdapter().notifyDataSetChanged();
        }
        bindPersonInfo(this.personInfo);
    }

    /**
     * Copies the profile into MainApplication and Preferences, then lays out the baby area
     * according to the number of babies.
     */
    private void bindPersonInfo(PersonInfo personInfo) {
        if (personInfo == null) return;
        // Other readers depend on this shared copy, including updateVipIcons and the type 49 score
        // event.
        MainApplication.personInfo = personInfo;
        Preferences.saveCustomerId(personInfo._id);
        Preferences.savePersonAvatar(personInfo.avatar);
        Preferences.savePersonMobile(personInfo.mobile);
        Preferences.saveOnlineType(personInfo.onLineType);
        Preferences.saveMrcOnlineType(personInfo.mrcOnLineType);
        Preferences.saveRcOnlineType(personInfo.rcOnlineType);
        Preferences.savePersonEmail(personInfo.email);
        Preferences.saveOfflineType(personInfo.offLineType);
        // Stores the nickname when present, otherwise the formal name; the header text below
        // follows the same rule.
        Preferences.savePersonName(TextUtils.isEmpty(personInfo.nickName) ? personInfo.name : personInfo.nickName);

        // A single 85dp size in pixels is used for the user avatar and every baby avatar that gets
        // decoded.
        int headSize = ScreenUtils.dp2px(85.0F);
        FrescoUtils.setImageUrl(sdvAvatar, personInfo.avatar, headSize, headSize);

        if (!TextUtils.isEmpty(personInfo.nickName)) {
            tvName.setText(personInfo.nickName);
        } else {
            tvName.setText(personInfo.name);
        }

        // Replaced on every bind, so open click handlers see the newest list when they read
        // babies.size().
        babies = personInfo.babies;

        // The completion hint depends only on the first baby's avatar.
        updatePersonInfoHint();

        // With no babies the whole baby area is hidden, the stored count becomes 0 and the three
        // shared lists are emptied.
        if (babies == null || babies.isEmpty()) {
            flBaby.setVisibility(View.GONE);
            Preferences.saveBabyCount(0);
            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();
        } else {
            flBaby.setVisibility(View.VISIBLE);
            Preferences.saveBabyCount(babies.size());
            // The three static lists are cleared and refilled together so index i in each refers
            // to the same baby. They are only refilled when at least one baby exists; with none,
            // they are left empty.
            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();
            for (PersonInfo.BabyInfo baby : babies) {
                MainApplication.babyNames.add(baby.nickName);
                MainApplication.babyIds.add(baby._id);
                MainApplication.babyBirthdays.add(baby.birthday);
            }
            // The first baby's display name and avatar are saved as the current baby.
            PersonInfo.BabyInfo baby = personInfo.babies.get(0);
            Preferences.saveBabyName(TextUtils.isEmpty(baby.nickName) ? baby.name : baby.nickName);
            Preferences.saveBabyAvatar(baby.avatar);

            // The layout depends on the count: one baby uses llBaby, exactly two use llTwoBaby,
            // and three or more use the RecyclerView, with the other two hidden each time.
            if (babies.size() == 1) {
                llBaby.setVisibility(View.VISIBLE);
                llTwoBaby.setVisibility(View.GONE);
                rvBaby.setVisibility(View.GONE);
                PersonInfo.BabyInfo finalBaby = babies.get(0);
                String ableAvatar = finalBaby.avatar;
                // Avatar fallback order: the URL if present; otherwise the pregnancy icon when
                // willBorn is 1; otherwise the male or female bitmap for sex "M" or "F"; otherwise
                // the app icon.
                if (TextUtils.isEmpty(ableAvatar)) {
                    if (finalBaby.willBorn == 1) {
                        FrescoUtils.setImageUrl(sdvBabyAvatar, R.mipmap.ic_avatar_pregnancy, headSize, headSize);
                    } else {
                        if (TextUtils.equals("M", finalBaby.sex)) {
                            sdvBabyAvatar.setImageBitmap(maleAvatar);
                        } else if (TextUtils.equals("F", finalBaby.sex)) {
                            sdvBabyAvatar.setImageBitmap(femaleAvatar);
                        } else {
                            FrescoUtils.setImageUrl(sdvBabyAvatar, R.mipmap.icon, headSize, headSize);
                        }
                    }
                } else {
                    FrescoUtils.setImageUrl(sdvBabyAvatar, ableAvatar, headSize, headSize);
                }
                if (TextUtils.isEmpty(finalBaby.nickName)) {
                    tvBabyName.setText(finalBaby.name);
                } else {
                    tvBabyName.setText(finalBaby.nickName);
                }
                // In the single-baby case there is no per-row listener; a tap reaches goBabyInfo
                // through fl_baby.
                String age = finalBaby.age;
                tvAge.setText(age);

            } else if (babies.size() == 2) {
                llBaby.setVisibility(View.GONE);
                llTwoBaby.setVisibility(View.VISIBLE);
                rvBaby.setVisibility(View.GONE);
                PersonInfo.BabyInfo finalBaby = babies.get(0);
                String ableAvatar = finalBaby.avatar;
                if (TextUtils.isEmpty(ableAvatar)) {
                    if (finalBaby.willBorn == 1) {
                        FrescoUtils.setImageUrl(sdvBabyAvatar1, R.mipmap.ic_avatar_pregnancy, headSize, headSize);
                    } else {
                        if (TextUtils.equals("M", finalBaby.sex)) {
                            sdvBabyAvatar1.setImageBitmap(maleAvatar);
                        } else if (TextUtils.equals("F", finalBaby.sex)) {
                            sdvBabyAvatar1.setImageBitmap(femaleAvatar);
                        } else {
                            FrescoUtils.setImageUrl(sdvBabyAvatar1, R.mipmap.icon, headSize, headSize);
                        }
                    }
                } else {
                    FrescoUtils.setImageUrl(sdvBabyAvatar1, ableAvatar, headSize, headSize);
                }
                if (TextUtils.isEmpty(finalBaby.nickName)) {
                    tvBabyName1.setText(finalBaby.name);
                } else {
                    tvBabyName1.setText(finalBaby.nickName);
                }
                String age = finalBaby.age;
                tvAge1.setText(age);
                // The listener captures this baby but reads babies.size() at click time, so the
                // count passed is that of the latest bind.
                llBaby1.setOnClickListener(v -> {
                    trackBabyClick();
                    Intent intent = new Intent(getActivity(), BabyInfoActivity.class);
                    intent.putExtra("baby", finalBaby);
                    intent.putExtra("baby_count", babies.size());
                    startActivity(intent);
                });
                // The second baby goes through the same avatar and name fallbacks as the first,
                // but into the suffixed views.
                PersonInfo.BabyInfo secondBaby = babies.get(1);
                ableAvatar = secondBaby.avatar;
                if (TextUtils.isEmpty(ableAvatar)) {
                    if (secondBaby.willBorn == 1) {
                        FrescoUtils.setImageUrl(sdvBabyAvatar2, R.mipmap.ic_avatar_pregnancy, headSize, headSize);
                    } else {
                        if (TextUtils.equals("M", secondBaby.sex)) {
                            sdvBabyAvatar2.setImageBitmap(maleAvatar);
                        } else if (TextUtils.equals("F", secondBaby.sex)) {
                            sdvBabyAvatar2.setImageBitmap(femaleAvatar);
                        } else {
                            FrescoUtils.setImageUrl(sdvBabyAvatar2, R.mipmap.icon, headSize, headSize);
                        }
                    }
                } else {
                    FrescoUtils.setImageUrl(sdvBabyAvatar2, ableAvatar, headSize, headSize);
                }
                if (TextUtils.isEmpty(secondBaby.nickName)) {
                    tvBabyName2.setText(secondBaby.name);
                } else {
                    tvBabyName2.setText(secondBaby.nickName);
                }
                tvAge2.setText(secondBaby.age);
                llBaby2.setOnClickListener(v -> {
                    trackBabyClick();
                    Intent intent = new Intent(getActivity(), BabyInfoActivity.class);
                    intent.putExtra("baby", secondBaby);
                    intent.putExtra("baby_count", babies.size());
                    startActivity(intent);
                });
            } else {
                llBaby.setVisibility(View.GONE);
                llTwoBaby.setVisibility(View.GONE);
                rvBaby.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are built on each bind, using the application
                // context rather than the activity.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvBaby.setLayoutManager(linearLayoutManager);
                CommonAdapter<PersonInfo.BabyInfo> commonAdapter = new CommonAdapter<PersonInfo.BabyInfo>(getActivity().getApplicationContext(), R.layout.listitem_baby, babies) {
                    @Override
                    protected void convert(ViewHolder holder, PersonInfo.BabyInfo babyInfo, int position) {
                        bindBabyItem(holder, babyInfo, position);
                    }

                    // Repeats the per-baby avatar fallback and name rules for one list row.
                    protected void bindBabyItem(ViewHolder holder, PersonInfo.BabyInfo babyInfo, int position) {
                        SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_baby_avatar);
                        String ableAvatar = babyInfo.avatar;
                        if (TextUtils.isEmpty(ableAvatar)) {
                            if (babyInfo.willBorn == 1) {
                                FrescoUtils.setImageUrl(simpleDraweeView, R.mipmap.ic_avatar_pregnancy, headSize, headSize);
                            } else {
                                if (TextUtils.equals("M", babyInfo.sex)) {
                                    simpleDraweeView.setImageBitmap(maleAvatar);
                                } else if (TextUtils.equals("F", babyInfo.sex)) {
                                    simpleDraweeView.setImageBitmap(femaleAvatar);
                                } else {
                                    FrescoUtils.setImageUrl(simpleDraweeView, R.mipmap.icon, headSize, headSize);
                                }
                            }
                        } else {
                            FrescoUtils.setImageUrl(simpleDraweeView, ableAvatar, headSize, headSize);
                        }
                        if (TextUtils.isEmpty(babyInfo.nickName)) {
                            holder.setText(R.id.tv_baby_name, babyInfo.name);
                        } else {
                            holder.setText(R.id.tv_baby_name, babyInfo.nickName);
                        }
                        holder.setText(R.id.tv_age, babyInfo.age);
                        // Each row opens its own baby, together with the current total count.
                        holder.getView(R.id.ll_baby).setOnClickListener(view -> {
                            trackBabyClick();
                            Intent intent = new Intent(getActivity(), BabyInfoActivity.class);
                            intent.putExtra("baby", babyInfo);
                            intent.putExtra("baby_count", babies.size());
                            startActivity(intent);
                        });
                    }
                };
                rvBaby.setAdapter(commonAdapter);
            }
        }
        // Runs after the Preferences writes above, because the class-remind check reads the online
        // types that were just saved.
        updateClassRemindVisibility();
        updateVipIcons();
        // Replaces the locally stored score shown at creation with the server value.
        mIntegralNum.setText("积分 " + personInfo.score);
    }

    private void updatePersonInfoHint() {
        // With no babies it returns without touching the hint, which keeps its previous
        // visibility.
        if (babies == null || babies.isEmpty()) return;
        if (TextUtils.isEmpty(babies.get(0).avatar)) {
            // The event is logged on every bind while the first baby has no avatar, not just once.
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowCompleteInfo");
            tvHintPersonInfo.setVisibility(View.VISIBLE);
        } else {
            tvHintPersonInfo.setVisibility(View.GONE);
        }
    }

    private void updateVipIcons() {
        // Priority: the year-card GIF first, then the up-to-forever icon, then the forever-VIP
        // icon read from MainApplication.personInfo, and otherwise nothing.
        if (Preferences.needShowTeamYearCardButton(false, getPageName())) {
            if (shouldLoadGif) {
                FrescoUtils.loadGif("asset:///free_to_annual.gif", sdvFreeToAnnual);
                shouldLoadGif = false;
            }
            sdvFreeToAnnual.setVisibility(View.VISIBLE);
            ivUpToForever.setVisibility(View.GONE);
        } else {
            sdvFreeToAnnual.setVisibility(View.GONE);
            if (Preferences.needShowUpToForever()) {
                ivUpToForever.setVisibility(View.VISIBLE);
                ivUpToForever.setImageResource(R.mipmap.icon_vip_up_to_forever);
            } else {
                if (MainApplication.personInfo != null && MainApplication.personInfo.vipCard != null && MainApplication.personInfo.vipCard.isForever) {
                    ivUpToForever.setVisibility(View.VISIBLE);
                    ivUpToForever.setImageResource(R.mipmap.icon_vip_forever);
                } else {
                    ivUpToForever.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so view updates here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Type 2 re-fetches the profile, 30 carries an unread count, 98 re-requests that count,
        // and 49 re-displays the score held in MainApplication.
        if (messageEvent.type == 2) {
            addRequest(personPresenter.getPersonInfoHideLoading());
        } else if (messageEvent.type == 30) {
            unreadCount = messageEvent.count;
            // The page badge is updated only while visible, but the tab badge and the launcher
            // badge are updated whenever an activity is attached.
            if(isVisible()){
                updateUnreadBadge(unreadCount);
            }
            if (getActivity() != null) {
                ((HomeActivity) getActivity()).refreshTabUnreadCountStatus(unreadCount);
                BadgeUtils.setCount(unreadCount, getActivity());
            }
            Log.d("processCustomMessage", "==>" + unreadCount);
        } else if (messageEvent.type == 98) {
            addRequest(unreadMsgCountPresenter.getUnreadMessagesCount(true));
        } else if (messageEvent.type == 49 && MainApplication.personInfo != null) {
            // Guards against the event arriving before or after the view is bound.
            if (mIntegralNum != null) {
                mIntegralNum.setText("积分 " + MainApplication.personInfo.score);
            }
        }
    }

    private void updateClassRemindVisibility() {
        // The reminder shows when either stored online type equals "paid", compared without regard
        // to case.
        boolean needShow = "paid".equalsIgnoreCase(Preferences.getOnlineType()) || "paid".equalsIgnoreCase(Preferences.getRcOnlineType());
        setClassRemindVisible(needShow);
    }

    private void setClassRemindVisible(boolean visible) {
        mClassRemindLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cl_item_remind)
    public void clickClassRemind() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCourseRemind");
        startActivity(new Intent(getActivity(), ClassRemindActivity.class));
    }

    @OnClick(R.id.cl_exchange)
    public void gotoExchangeCenter() {
        if (UIUtils.isFastClick()) return;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickRedeem");
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), ExchangeCenterActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored without a message.
        if (requestCode == 1 && resultCode == -1) {
            if (intent != null) {
                // The scanned text is read from the "codedContent" extra.
                String qrcode = intent.getStringExtra("codedContent");
                handleScanResult(qrcode);
            } else {
                ToastUtils.showNormalShortMessage("二维码解析失败~");
            }
        }
    }

    /**
     * Besides returning the formatted code, this stores it in exchangeCode; empty input returns
     * null and leaves the previous stored code in place.
     */
    private String formatExchangeCode(String qrcode) {
        if (!TextUtils.isEmpty(qrcode)) {
            exchangeCode = ScanUtil.formatExchangeCode(qrcode);
            return exchangeCode;
        }
        return null;
    }

    private void handleScanResult(String qrcode) {
        // Valid codes are queried, other plain URLs are opened with the "scan" source, and
        // anything else shows a not-found toast.
        if (ScanUtil.isValidExchangeCode(qrcode)) {
            exchangePresenter.queryExchangeCode(formatExchangeCode(qrcode));
        } else {
            if (ScanUtil.isNormalUrl(qrcode) && getActivity() != null) {
                SchemeJumpUtil.dealSchemeJump(getActivity(), qrcode, "scan");
            } else {
                ToastUtils.showNormalShortMessage("兑换码不存在~");
            }
        }
    }

    @Override
    public void onExchangeSuccess(BaseResponse<ExchangeResultInfo> exchangeInfo) {

    }

    @Override
    public void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> response) {
        // Only code 0 opens the confirm screen, carrying the goods data and the stored
        // exchangeCode; other codes are dropped here without feedback.
        if (response != null && response.code == 0 && getActivity() != null) {
            Bundle args = new Bundle();
            args.putSerializable("exchange_data", response.data);
            args.putString("code", exchangeCode);
            ExchangeConfirmActiivty.openExchangeConfirmActivity(getActivity(), args);
        }
    }

    @Override
    public void onExchangeFailed(ApiException e) {

    }

    @Override
    public void onQueryExchangeFailed(ApiException e) {
        if (e != null) {
            // These three codes show the server message in a popup; a message equal to the
            // network-error text is suppressed, and any other failure shows a toast, falling back
            // to a generic text when the message is empty.
            if (e.code == 4901 || e.code == 4902 ||
                    e.code == 4905) {
                showExchangeFailedPopup(e.msg);
            } else if (!"网络错误".equals(e.msg)) {
                ToastUtils.showErrorShortMessage(
                        TextUtils.isEmpty(e.msg) ? "兑换异常~" : e.msg);
            }
        } else {
            ToastUtils.showErrorShortMessage("兑换异常~");
        }
    }

    private void showExchangeFailedPopup(String message) {
        // Shows nothing when the message is empty or no fragment manager is available.
        if (TextUtils.isEmpty(message) || getFragmentManager() == null) return;
        CommonInfoPopUp.makeCommonInfoPopup("兑换失败", message, false)
                .show(getFragmentManager(), "CommonInfoPopUp");
    }

    private void bindCameraPermission() {
        // The presenter ties the camera permission request to the scan button; a grant comes back
        // through doOnGrant.
        dynPermissionPresenter.bindCameraRxPermission(mScan);
    }

    @Override
    public DynPermissionManager getDynManager() {
        // Returns dynPermissionManager, a field this class does not declare, so it comes from a
        // superclass.
        return dynPermissionManager;
    }

    @Override
    public void doOnGrant(String action) {
        // Re-checks the camera permission even on the grant callback and stops with a toast if it
        // is still not granted.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showErrorShortMessage("相机权限未授予，拍照功能暂无法使用，请到系统应用设置中管理相关权限");
            return;
        }
        // Only the CAMERA action opens the scanner, whose result returns to onActivityResult.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(action)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
            ScanUtil.gotoScanActivity(this, ScanUtil.getDefaultConfig());
        }
    }

    @Override
    public void doOnRefused(String action, CommonTipDialog tipDialog) {

    }

    @Override
    public void doOnDenied(String action, CommonTipDialog tipDialog) {

    }

    @Override
    public void onGetMarketInfoSuccess(MarketInfo marketInfo) {
        // A null response hides the description view and leaves the message-center URL untouched.
        if (marketInfo != null) {
            if (marketInfo.getNewScore() != null) {
                if (!TextUtils.isEmpty(marketInfo.getNewScore().slogan)) {
                    // An empty slogan keeps the label's existing text rather than clearing it.
                    mIntegralText.setText(marketInfo.getNewScore().slogan);
                }
                if (!TextUtils.isEmpty(marketInfo.getNewScore().desc)) {
                    mIntegralTipView.setVisibility(View.VISIBLE);
                    mIntegralTipView.setText(marketInfo.getNewScore().desc);
                } else {
                    mIntegralTipView.setVisibility(View.GONE);
                }
            }
            // Overwritten on every response, even with null.
            messageCenterUrl = marketInfo.getMessageCenterUrl();
        } else {
            mIntegralTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getScoreBannerListSuccess(List<HomeVipGalleryBannerInfo> bannerInfoList) {

    }

    /**
     * 调整顶部背景图的高度
     */
    private void adjustTopBgHeight() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTopBgSdv.getLayoutParams();
        // For example, a 72px status bar plus 48dp at density 3 (144px) gives 216px; the cast
        // requires the image's parent to be a FrameLayout.
        params.height = statusBarHeight + ScreenUtils.dp2px(48f);
        mTopBgSdv.setLayoutParams(params);
    }

    @OnClick(R.id.cl_notebook)
    public void gotoBabyRecordPage(){
        // There is no fast-click guard; the tap is ignored when detached.
        if (getActivity()!=null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickDairy");
            BabyRecordActivity.openBabyRecordActivity(getActivity());
        }
    }

    @OnClick(R.id.cl_score)
    public void gotoTaskPage(){
        // Also has no fast-click guard, and no detached check before the jump.
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickScore");
        SchemeJumpUtil.dealSchemeJump(getActivity(), "https://static-task.example/static-task/index.html#/club");
    }


    @Override
    protected String getPageName() {
        // Used as the page key for every logged event and for the year-card check in
        // updateVipIcons.
        return "Me";
    }

    @Override
    public void modifyPersonInfoSuccess() {

    }

    @Override
    public void createBabySuccess() {

    }
}
