/*
 * Builds a profile tab: a scrolling page with the avatar, name, member theme, baby cards, mall
 * order shortcuts with count badges, and entries to other screens. getContentView binds the views,
 * injects four presenters and attaches the fragment as their view. onResume then asks the
 * presenters for person info, banners, courses, the member description and order counts, and their
 * success callbacks fill in the page. Person data is shown and also copied into static application
 * state and Preferences. A scan first needs camera permission, then runs the scan screen and
 * onActivityResult. An exchange code from the scan is saved in a field and queried, and the query
 * result opens the exchange confirmation with that saved code.
 */
package com.cylebex.enlighten.fragment.me;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.courses.SpecialCourseActivity;
import com.cylebex.enlighten.activity.me.ClassRemindActivity;
import com.cylebex.enlighten.activity.me.baby.BabyInfoActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeCenterActivity;
import com.cylebex.enlighten.activity.me.exchange.ExchangeConfirmActiivty;
import com.cylebex.enlighten.activity.me.person.PersonInfoActivity;
import com.cylebex.enlighten.activity.me.record.BabyRecordActivity;
import com.cylebex.enlighten.activity.me.setting.SettingActivity;
import com.cylebex.enlighten.activity.schedule.crm.store.StoreResourceActivity;
import com.cylebex.enlighten.adapter.OrderExpressInfoBulletinAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.ExchangeGoodsInfo;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.bean.ec.EcOrderCountAccountInfo;
import com.cylebex.enlighten.dynpermission.PermTypeDialogEnum;
import com.cylebex.enlighten.dynpermission.PermissionInterceptor;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.mvp.contract.ExchangeContract;
import com.cylebex.enlighten.mvp.contract.MyCourseListContract;
import com.cylebex.enlighten.mvp.contract.PersonContract;
import com.cylebex.enlighten.mvp.contract.ScoreBannerContract;
import com.cylebex.enlighten.mvp.presenter.ExchangePresenter;
import com.cylebex.enlighten.mvp.presenter.MyCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScanUtil;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.CommonInfoPopUp;
import com.cylebex.enlighten.view.CustomPopWindow;
import com.cylebex.enlighten.view.ShadowRelativeLayout;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
import com.cylebex.enlighten.view.component.ListTile;
import com.hjq.permissions.XXPermissions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MeFragment extends BaseFragment implements PersonContract.View, ExchangeContract.View, ScoreBannerContract.View, MyCourseListContract.View {

    @BindView(R.id.cl_item_remind) ListTile mClassRemindLayout; // 上课提醒
    @BindView(R.id.ll_middle) LinearLayout llMiddle;
    @BindView(R.id.sv_me) NestedScrollView svMe;
    @BindView(R.id.tv_hint_person_info) TextView tvHintPersonInfo; // 提示完善宝宝的资料
    @BindView(R.id.rv_baby) RecyclerView rvBaby; // 宝宝列表
    @BindView(R.id.fl_baby) FrameLayout flBaby; // 宝宝栏整体
    @BindView(R.id.sdv_avatar) SimpleDraweeView sdvAvatar; // 头像
    @BindView(R.id.tv_name) TextView tvName; // 姓名
    @BindView(R.id.iv_scan) TextView mScan;
    @BindView(R.id.iv_setting) TextView mSetting;
    @BindView(R.id.cl_item_course) ListTile clItemCourse; // 我的课程
    @BindView(R.id.cl_item_store) ListTile clItemStore; // 中心
    @BindView(R.id.cl_item_order) ListTile clItemOrder;
    @BindView(R.id.cl_title) ConstraintLayout clTitle; // 上方的标题
    /**
     * Dagger fills these four presenters in getContentView. They are null before that call, so
     * nothing may use them earlier.
     */
    @Inject public PersonPresenter personPresenter;
    @Inject public ExchangePresenter exchangePresenter;
    @Inject public ScoreBannerPresenter scoreBannerPresenter;
    @Inject public MyCourseListPresenter myCourseListPresenter;
    @BindView(R.id.vipLabelImg) ImageView vipLabelImg; // vip 标签

    @BindView(R.id.iv_me_top) ImageView ivMeTop;

    @BindView(R.id.iv_me_top_mask) ImageView ivMeTopMask;

    @BindView(R.id.iv_vip_text) ImageView ivVipText;

    @BindView(R.id.iv_vip_desc) ImageView ivVipDesc;

    @BindView(R.id.iv_vip_desc_bg) ImageView ivVipDescBg;
    @BindView(R.id.vipDescTxt) TextView vipDescTxt;

    @BindView(R.id.vipDescCl) ConstraintLayout vipDescCl;

    @BindView(R.id.iconDetail)
    IconFontTextView iconDetail;



    public View rootView;

    /**
     * Babies from the last bound PersonInfo. Null until person info arrives. The baby adapter's
     * convert reads this field for the card count.
     */
    public List<PersonInfo.BabyInfo> babies; // 宝宝
    public PersonInfo personInfo;

    /**
     * Round default avatars loaded asynchronously in getContentView. Each stays null until its
     * load finishes, and a failed load leaves it unchanged.
     */
    public Bitmap maleAvatar;
    public Bitmap femaleAvatar;
    public Bitmap defaultBabyAvatar;

    /**
     * Color the title bar fades to on scroll. updateVipTheme switches it between the member and
     * non-member colors, and the next scroll event picks up the new value.
     */
    public int themeColor = Util.parseColor("#FF8700");

    /**
     * Formatted exchange code from the last valid scan. It is written by
     * formatAndStoreExchangeCode and read by onQueryExchangeSuccess, so a query result is paired
     * with whichever code was stored last.
     */
    public String exchangeCode;
    /**
     * Rebuilt on every bindPersonInfo with babies. Kept so that a configuration change can rebind
     * the cards.
     */
    public CommonAdapter<PersonInfo.BabyInfo> babyAdapter;
    /**
     * These order views are looked up by hand in bindOrderViews rather than bound by ButterKnife.
     */
    public ConstraintLayout mallOrderLayout;
    public ConstraintLayout unpaidLayout;
    public ConstraintLayout deliveredLayout;
    public ConstraintLayout paidLayout;
    public ConstraintLayout aftermarketLayout;
    public ConstraintLayout finishedLayout;
    public TextView unpaidCountTxt;
    public TextView paidCountTxt;
    public TextView deliveredCountTxt;

    public RelativeLayout orderDetailLayout;
    public BulletinView bulletinView;
    public TextView mallOrderTitle;
    /**
     * Last order count info received. It is compared with the next one to decide whether the
     * logistics bulletin must be rebound.
     */
    public EcOrderCountAccountInfo ecOrderCountInfo;

    /**
     * Empty until getVipDescriptionSuccess supplies the order list URL, so goMeOrder before that
     * jumps with an empty string.
     */
    public String meOrderUrl = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One evaluator is created per view and captured by the scroll lambda, so it is not
        // allocated on every scroll event.
        ArgbEvaluator evaluator = new ArgbEvaluator();

        svMe.setOnScrollChangeListener(
                (View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateTitleBackground(evaluator, v, scrollX, scrollY, oldScrollX, oldScrollY)
        );
    }

    private void scanOnGranted(List list, boolean granted) {
        // The scan starts only when the request reports that all permissions were granted.
        // Otherwise the click ends with no feedback from this method.
        if (granted) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
            ScanUtil.gotoScanActivity(MeFragment.this, ScanUtil.getDefaultConfig());
        }
    }

    private void requestCameraPermission() {
        // The interceptor is given the camera dialog type. The result goes to scanOnGranted, which
        // both tracks the click and opens the scanner.
        XXPermissions.with(getActivity()).permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor(PermTypeDialogEnum.Camera_Perm))
                .request((permissions, allGranted) -> scanOnGranted(permissions, allGranted));
    }

    @OnClick(R.id.iv_scan)
    public void clickScan() {
        // Android 13 以下延迟 500ms 再请求相机权限
        long delayTime = Build.VERSION.SDK_INT < 33 ? 500 : 0;
        // Below API 33 the permission request is posted 500 ms later. From API 33 on it is posted
        // with zero delay, so it still runs after the current click handling finishes.
        mScan.postDelayed(this::requestCameraPermission, delayTime);
    }

    @Nullable
    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order of these steps matters. ButterKnife must bind before bindOrderViews,
        // initSystemBar and adjustAvatarTopMargin touch views, and inject must run before the
        // attachView calls.
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, rootView);
        bindOrderViews(rootView);
        // Registered here and unregistered in onDestroyView, which keeps registration tied to the
        // view lifetime.
        EventBus.getDefault().register(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        personPresenter.attachView(this);
        exchangePresenter.attachView(this);
        scoreBannerPresenter.attachView(this);
        myCourseListPresenter.attachView(this);

        SystemUtils.initSystemBar(clTitle);

        adjustAvatarTopMargin();

        // 加载男女及宝宝默认头像
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_male, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                maleAvatar = bitmap;
            }

            @Override
            public void onException(Exception exception) {
            }
        });
        // Same preload for the female fallback avatar.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon_gender_female, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                femaleAvatar = bitmap;
            }

            @Override
            public void onException(Exception exception) {

            }
        });

        // Same preload for the fallback used when a baby's sex is neither M nor F.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.drawable.icon_default_baby_has_born_avatar, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                defaultBabyAvatar = bitmap;
            }

            @Override
            public void onException(Exception exception) {

            }
        });
        return rootView;
    }

    private void updateTitleBackground(ArgbEvaluator evaluator, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int absScrollY = Math.abs(scrollY);
        // The fade distance is 48dp. If 48dp is 144px and scrollY is 72, then 72 / 144f gives 0.5,
        // a color halfway between transparent white_00 and themeColor. The division is float
        // because the divisor is a float.
        float fraction = absScrollY / ScreenUtils.dp2pxToFloat(48);
        // Clamped so that any scroll beyond 48dp keeps the solid theme color instead of
        // extrapolating.
        fraction = Math.min(1, fraction);
        int color = (int) evaluator.evaluate(fraction, ContextCompat.getColor(getContext(), R.color.white_00), themeColor);
        clTitle.setBackgroundColor(color);
    }

    private void onUnpaidClick(View v) {
        // Each shortcut passes a URL state plus a tracking position. The two can differ, for
        // example paid is tracked as Undelivered and delivered as Unreceived.
        openEcOrderList("unpaid", "Unpaid");
    }

    private void onPaidClick(View v) {
        openEcOrderList("paid", "Undelivered");
    }

    private void onDeliveredClick(View v) {
        openEcOrderList("delivered", "Unreceived");
    }

    private void onFinishedClick(View v) {
        openEcOrderList("finished", "Finished");
    }

    private void onAftersalesClick(View v) {
        // After-sales is not built from the configured order list URL. It jumps to a fixed page.
        bury("ClickMallOrder", "Position", "Aftersales");
        String afterOrderUrl = "https://app.shop.example/static/common-pages/#/after-order-list";
        SchemeJumpUtil.dealSchemeJump(requireActivity(), afterOrderUrl);
    }

    private void onAllOrdersClick(View v) {
        // An empty state makes openEcOrderList skip the query parameter and open the unfiltered
        // list.
        openEcOrderList("", "All");
    }

    public final void openEcOrderList(String state, String position) {
        bury("ClickMallOrder", "Position", position);
        // Falls back to an empty URL when no string config is loaded yet, and that empty URL is
        // still passed to the scheme jump.
        String orderUrl = "";
        if (MainApplication.getInstance().stringConfigBean != null) {
            orderUrl = MainApplication.getInstance().stringConfigBean.getEcOrderListUrl();
        }
        if (!TextUtils.isEmpty(state)) {
            // For example, state paid appends state=paid to the configured URL through
            // KtxKt.appendQueryStr.
            orderUrl = KtxKt.appendQueryStr(orderUrl, "state=" + state);
        }
        SchemeJumpUtil.dealSchemeJump(requireActivity(), orderUrl);
    }

    public final void bindOrderViews(View view) {
        mallOrderLayout = view.findViewById(R.id.cl_mall_order);
        mallOrderTitle = view.findViewById(R.id.tv_mall_order);
        unpaidLayout = view.findViewById(R.id.cl_unpaid);
        paidLayout = view.findViewById(R.id.cl_paid);
        deliveredLayout = view.findViewById(R.id.cl_delivery);
        finishedLayout = view.findViewById(R.id.cl_finished);
        aftermarketLayout = view.findViewById(R.id.cl_aftermarket);
        unpaidCountTxt = view.findViewById(R.id.msgCountTxt_unpaid);
        paidCountTxt = view.findViewById(R.id.msgCountTxt_paid);
        deliveredCountTxt = view.findViewById(R.id.msgCountTxt_delivery);
        orderDetailLayout = view.findViewById(R.id.rl_to_order_detail);
        // When needHidePaidView is true, the unpaid and after-sales entries are hidden and the
        // title is shortened. Their click listeners below are still attached.
        if (KtxKt.needHidePaidView()) {
            mallOrderTitle.setText("订单");
            unpaidLayout.setVisibility(View.GONE);
            aftermarketLayout.setVisibility(View.GONE);
        } else {
            mallOrderTitle.setText("商城订单");
            unpaidLayout.setVisibility(View.VISIBLE);
            aftermarketLayout.setVisibility(View.VISIBLE);
        }

        bulletinView = view.findViewById(R.id.bulletinview);
        unpaidLayout.setOnClickListener(v -> onUnpaidClick(v));
        paidLayout.setOnClickListener(v -> onPaidClick(v));
        deliveredLayout.setOnClickListener(v -> onDeliveredClick(v));
        finishedLayout.setOnClickListener(v -> onFinishedClick(v));
        aftermarketLayout.setOnClickListener(v -> onAftersalesClick(v));
        orderDetailLayout.setOnClickListener(v -> onAllOrdersClick(v));
    }

    /**
     * 头像默认的距顶部距离
     */
    public final void adjustAvatarTopMargin() {
        // Pushes the avatar below the status bar plus 48dp. With a 72px status bar and 48dp as
        // 144px, topMargin becomes 216px.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        int marginTop = ScreenUtils.dp2px(48);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) sdvAvatar.getLayoutParams();
        layoutParams.topMargin = marginTop + statusBarHeight;
        sdvAvatar.setLayoutParams(layoutParams);
    }

    public final void updateVipTheme(PersonInfo personInfo) {
        // Members get the member header, the avatar ring and the member theme color, and a
        // ShowMember event is tracked on every call. Non-members have the ring cleared and the
        // default color restored. The VIP label stays hidden in both cases.
        if (KtxKt.isAppMembers()) {
            vipLabelImg.setVisibility(View.GONE);
            ivMeTop.setImageResource(R.drawable.bg_me_top_vip);
            sdvAvatar.setBackgroundResource(R.drawable.bg_me_avator);
            themeColor = Util.parseColor("#ECAB62");
            BuryDataManager.getInstance()
                    .eventUb(getPageName(), "ShowMember");
        } else {
            vipLabelImg.setVisibility(View.GONE);
            ivMeTop.setImageResource(R.drawable.bg_me_top_no_vip);
            sdvAvatar.setBackground(null);
            themeColor = Util.parseColor("#FF8700");
        }
        // The same membership check then styles the member description block: its images, its
        // prompt text and its text colors.
        if (KtxKt.isAppMembers()) {

            ivVipDescBg.setImageResource(R.drawable.bg_vip_desc);
            ivVipDesc.setImageResource(R.drawable.icon_vip_desc);
            ivVipText.setImageResource(R.drawable.bg_vip_text);
            vipDescTxt.setText("点击查看会员权益");
            ivMeTopMask.setImageResource(R.drawable.me_top_mask_vip);

            vipDescTxt.setTextColor(Util.parseColor("#ffe3bd"));
            iconDetail.setTextColor(Util.parseResourceColor(R.color.white));
        } else {
            ivVipDescBg.setImageResource(R.drawable.bg_no_vip_desc);
            ivMeTopMask.setImageResource(R.drawable.me_top_mask_no_vip);
            ivVipDesc.setImageResource(R.drawable.icon_no_vip_desc);
            ivVipText.setImageResource(R.drawable.bg_no_vip_text);
            vipDescTxt.setTextColor(Util.parseColor("#ff8700"));
            iconDetail.setTextColor(Util.parseColor("#ff8700"));

            vipDescTxt.setText("多项专属权益，开通立享");
        }
    }

    @Override
    public void getPersonInfoSuccess(PersonInfo person) {
        // A null response is ignored, so the page keeps the previously bound person.
        if (person == null) {
            return;
        }
        // Cached for goPersonInfo, which refuses to open the profile while this is null.
        this.personInfo = person;
        bindPersonInfo(person);
    }

    @Override
    public void modifyPersonInfoSuccess() {
    }

    @Override
    public void createBabySuccess() {
    }

    @Override
    public void onExchangeSuccess(BaseResponse<ExchangeResultInfo> data) {
    }

    @Override
    public void onExchangeFailed(ApiException exception) {
    }

    @Override
    public void onQueryExchangeSuccess(BaseResponse<ExchangeGoodsInfo> response) {
        // Only a response with code 0 proceeds. An activity is required because the confirmation
        // screen is opened from it.
        if (response == null || response.code != 0) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // An error type equal to 4912 ends the method silently, so the confirmation is not opened.
        int pageType = 4912;
        if (pageType == response.data.getErrorType()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("exchange_data", response.data);
        // Pairs the query result with the code stored by formatAndStoreExchangeCode before the
        // query was sent.
        bundle.putString("code", exchangeCode);
        ExchangeConfirmActiivty.openExchangeConfirmActivity(getActivity(), bundle);
    }

    @Override
    public void onQueryExchangeFailed(ApiException exception) {
        // A null exception still gets the generic exchange error toast.
        if (exception == null) {
            ToastUtils.showErrorShortMessage("兑换异常~");
            return;
        }

        // Codes 4901, 4902 and 4905 show the server message in a dialog. Other codes show a toast,
        // except that the exact network error text is dropped with no message.
        switch (exception.code) {
            case 4901:
            case 4902:
            case 4905:
                showExchangeErrorDialog(exception.msg);
                break;
            default:
                if ("网络错误".equals(exception.msg)) {
                    break;
                }

                ToastUtils.showErrorShortMessage(TextUtils.isEmpty(exception.msg) ? "兑换异常~" : exception.msg);
        }
    }

    @Override
    public void getScoreBannerListSuccess(List<CommonBannerInfo> scoreBanners) {
    }

    @Override
    public void getMyCourseListSuccess(List<HomeLessonInfo.LessonInfo> courses) {
        // The course entry is shown only for a non-empty list. A null list hides it the same way
        // an empty one does.
        clItemCourse.setVisibility(courses == null || courses.isEmpty() ? View.GONE : View.VISIBLE);
        // The reading guide can only appear while the fragment is visible and has courses.
        // showMeReadingGuide applies its own preference gate as well.
        if (courses != null && !courses.isEmpty() && isVisible()) {
            showMeReadingGuide();
        }
    }

    public final void showExchangeErrorDialog(String msg) {
        // An empty message or a missing fragment manager skips the dialog entirely.
        if (TextUtils.isEmpty(msg) || getFragmentManager() == null) {
            return;
        }

        CommonInfoPopUp popup = CommonInfoPopUp.makeCommonInfoPopup("兑换失败", msg, false);
        popup.show(getFragmentManager(), "CommonInfoPopUp");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled. A null intent counts as a failed QR
        // parse, and the text is read from the codedContent extra.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                handleScanResult(data.getStringExtra("codedContent"));
            } else {
                ToastUtils.showNormalShortMessage("二维码解析失败~");
            }
        }
    }

    public final void handleScanResult(String result) {
        // Exchange codes are checked first, then normal URLs, which need an activity for the jump.
        // Anything else, or a URL while detached, reports that the code does not exist.
        if (ScanUtil.isValidExchangeCode(result)) {
            String exchangeCode = formatAndStoreExchangeCode(result);
            exchangePresenter.queryExchangeCode(exchangeCode);
        } else if (ScanUtil.isNormalUrl(result) && getActivity() != null) {
            SchemeJumpUtil.dealSchemeJump(getActivity(), result, "scan");
        } else {
            ToastUtils.showNormalShortMessage("兑换码不存在~");
        }
    }

    public final String formatAndStoreExchangeCode(String result) {
        // An empty result returns null and leaves the stored exchangeCode unchanged.
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        exchangeCode = ScanUtil.formatExchangeCode(result);
        return exchangeCode;
    }

    @Override
    public void getEcOrderCountAccountInfoSuccess(EcOrderCountAccountInfo ecOrderCountAccountInfo) {
        // Badges update on every non-null response, before the logistics comparison decides
        // whether anything else is needed.
        if (ecOrderCountAccountInfo == null) {
            return;
        }
        setBadgeCount(unpaidCountTxt, ecOrderCountAccountInfo.getUnpaidCount()); // 待付款
        setBadgeCount(paidCountTxt, ecOrderCountAccountInfo.getPaidCount()); // 待发货
        setBadgeCount(deliveredCountTxt, ecOrderCountAccountInfo.getDeliveredCount()); // 待收货

        // A rebind is needed when there is no previous info, when either express info is null, or
        // when the two are not equal. Only two non-null, equal express infos skip it.
        boolean needUpdateOrderInfo = ecOrderCountInfo == null || (ecOrderCountInfo.getDeliveredOrderExpressInfo() == null || ecOrderCountAccountInfo.getDeliveredOrderExpressInfo() == null) || !ecOrderCountInfo.getDeliveredOrderExpressInfo().equals(ecOrderCountAccountInfo.getDeliveredOrderExpressInfo());
        // The new info is stored before the early return, so the next comparison is against this
        // response.
        ecOrderCountInfo = ecOrderCountAccountInfo;
        if (!needUpdateOrderInfo) {
            return;
        }

        // 物流信息有变化，重新绑定公告栏
        OrderExpressInfoBulletinAdapter adapter = new OrderExpressInfoBulletinAdapter(requireActivity(), bulletinView, ecOrderCountAccountInfo.getDeliveredOrderExpressInfo());
    }

    @Override
    public void getVipDescriptionSuccess(MarketInfo marketInfo) {
        // Stores the URL used by the other-orders entry in goMeOrder.
        meOrderUrl = marketInfo.getOrderListUrl();
    }

    @OnClick({R.id.vipDescCl, R.id.vipLabelImg})
    public void goMembersRight(View v) {
        SchemeJumpUtil.dealSchemeJump(getActivity(), "https://app.shop.example/static/app-pages-v2/members-right.html?hideTitle=true");
        // Tracks Entrance when the description block is tapped and Icon for the VIP label.
        String from = v.getId() == R.id.vipDescCl ? "Entrance" : "Icon";
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickMember", "Position", from);

    }

    @OnClick(R.id.cl_item_course)
    public void goClass(View v) {
        // The fast-click check plus the activity check skips both tracking and navigation.
        if (UIUtils.isFastClick() || getActivity() == null) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickMyCourse");

        SpecialCourseActivity.start(getContext());
    }

    @OnClick(R.id.cl_item_remind)
    public void clickClassRemind() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickCourseRemind");
        startActivity(new Intent(getActivity(), ClassRemindActivity.class));
    }

    @OnClick(R.id.cl_item_order)
    public void goMeOrder() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickOtherOrder");
        // Uses meOrderUrl as set by getVipDescriptionSuccess, which may still be the empty
        // default.
        SchemeJumpUtil.dealSchemeJump(getActivity(), meOrderUrl);
    }

    @OnClick(R.id.cl_item_bill)
    public void gotoBabyRecordPage() {
        if (getActivity() == null) {
            return;
        }

        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickDairy");
        BabyRecordActivity.openBabyRecordActivity(getActivity());
    }

    @OnClick(R.id.cl_item_exchange)
    public void gotoExchangeCenter() {
        // Tracking happens before the activity check, so a detached tap is still recorded but does
        // not navigate.
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickRedeem");

        if (getActivity() == null) {
            return;
        }
        startActivity(new Intent(getActivity(), ExchangeCenterActivity.class));
    }

    @OnClick(R.id.cl_item_store)
    public void gotoStoreSourcePage() {
        if (getActivity() == null) {
            return;
        }

        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickCenterSource");
        StoreResourceActivity.start(getActivity());
    }

    @OnClick(R.id.iv_setting)
    public void goSetting(View v) {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickSetting");
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.sdv_avatar)
    public void goPersonInfo(View v) {
        // The null check comes before the fast-click check, so a tap before person info loads
        // always shows the toast.
        if (personInfo == null) {
            ToastUtils.showErrorShortMessage("用户信息不存在");
            return;
        }

        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickProfile");
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        // Passes the cached PersonInfo itself to the profile screen under the person key.
        intent.putExtra("person", personInfo);
        startActivity(intent);
    }

    @OnClick(R.id.cl_item_coupon)
    public void goCoupon() {
        if (UIUtils.isFastClick()) {
            return;
        }
        BuryDataManager.getInstance()
                .eventUb(getPageName(), "ClickMyCoupon");
        SchemeJumpUtil.dealSchemeJump(getActivity(), "cylebex://shop/coupon");
    }

    public final void bindPersonInfo(PersonInfo person) {
        if (person == null) {
            return;
        }
        // Replaces the application-wide person with this one. The Preferences writes below persist
        // individual fields for other screens.
        MainApplication.personInfo = person; // 保存个人信息

        Preferences.saveCustomerId(person._id);
        Preferences.saveWxUnionid(person.wxUnionid);
        Preferences.savePersonAvatar(person.avatar);
        Preferences.savePersonMobile(person.mobile);
        Preferences.saveOnlineType(person.onLineType);
        Preferences.savePcOnlineType(person.pcOnLineType);
        Preferences.savePcTabShow(person.pcTabShow);
        Preferences.saveMrcOnlineType(person.mrcOnLineType);
        Preferences.saveRcOnlineType(person.rcOnlineType);
        Preferences.savePersonEmail(person.email);
        Preferences.saveOfflineType(person.offLineType);
        Preferences.saveTioOnlineType(person.tioOnLineType);
        Preferences.saveOffCrmType(person.offCRMType);
        // The stored display name prefers nickName and falls back to name when nickName is empty,
        // the same rule as tvName below.
        Preferences.savePersonName(TextUtils.isEmpty(person.nickName) ? person.name : person.nickName);

        // The avatar is requested at 85dp square, in pixels.
        int avatarWidthHeight = ScreenUtils.dp2px(85);
        FrescoUtils.setImageUrl(sdvAvatar, person.avatar, avatarWidthHeight, avatarWidthHeight);

        updateVipTheme(person);
        if (!TextUtils.isEmpty(person.nickName)) {
            tvName.setText(person.nickName);
        } else {
            tvName.setText(person.name);
        }

        // The center resource entry is shown, and its display tracked, only for staff or
        // institution users.
        if (person.isRStaff || person.isIns) {
            BuryDataManager.getInstance()
                    .eventUb(getPageName(), "ShowCenterSource");
            clItemStore.setVisibility(View.VISIBLE);
        } else {
            clItemStore.setVisibility(View.GONE);
        }

        babies = person.babies;
        // The hint runs before the empty check, so an empty list hides the hint. A null list
        // leaves the hint as it was.
        updateBabyHint();

        hideClassRemindEntry();

        // With no babies, the bar is hidden, a baby count of 0 is saved and the global baby lists
        // are emptied. The adapter is left as it was.
        if (babies == null || babies.isEmpty()) {

            flBaby.setVisibility(View.GONE);
            Preferences.saveBabyCount(0);
            MainApplication.babyNames.clear();
            MainApplication.babyIds.clear();
            MainApplication.babyBirthdays.clear();
            return;
        }

        // Non-empty path. Each of the three global lists is cleared and refilled in baby order, so
        // index i in names, ids and birthdays refers to the same baby.
        flBaby.setVisibility(View.VISIBLE);
        Preferences.saveBabyCount(babies.size());

        MainApplication.babyNames.clear();
        MainApplication.babyIds.clear();
        MainApplication.babyBirthdays.clear();
        for (PersonInfo.BabyInfo baby : babies) {
            MainApplication.babyNames.add(baby.nickName);
            MainApplication.babyIds.add(baby._id);
            MainApplication.babyBirthdays.add(baby.birthday);
        }

        // The first baby's display name and avatar are saved as the default baby in Preferences.
        PersonInfo.BabyInfo baby = person.babies.get(0);
        Preferences.saveBabyName(TextUtils.isEmpty(baby.nickName) ? baby.name : baby.nickName);
        Preferences.saveBabyAvatar(baby.avatar);

        rvBaby.setVisibility(View.VISIBLE);
        // The cards scroll horizontally. A new layout manager and adapter are set on every bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvBaby.setLayoutManager(linearLayoutManager);
        babyAdapter = new CommonAdapter<PersonInfo.BabyInfo>(getActivity().getApplicationContext(), R.layout.listitem_baby, babies) {
            @Override
            public void convert(ViewHolder holder, PersonInfo.BabyInfo entity, int position) {
                // Read from the babies field at bind time, so card sizing follows the current
                // list.
                final int childCount = babies.size();
                ShadowRelativeLayout cl = holder.getView(R.id.ll_baby);
                RecyclerView.LayoutParams parms = (RecyclerView.LayoutParams) cl.getLayoutParams();
                int widthHeight;
                // One baby fills the width less 20dp and shows the age in the tv_age_end slot. Two
                // babies share the width less 25dp. For example, with a 1080px screen and 25dp as
                // 75px, each card is 502px wide. Three or more get a fixed 165dp and scroll.
                if (childCount == 1) {
                    widthHeight = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20);
                    holder.setVisible(R.id.tv_age, false);
                    holder.setVisible(R.id.tv_age_end, true);
                } else if (childCount == 2) {
                    widthHeight = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(25)) / 2.0f);
                    holder.setVisible(R.id.tv_age, true);
                    holder.setVisible(R.id.tv_age_end, false);
                } else {
                    widthHeight = ScreenUtils.dp2px(165);
                    holder.setVisible(R.id.tv_age, true);
                    holder.setVisible(R.id.tv_age_end, false);
                }

                parms.width = widthHeight;

                // Every card except the first gets a 5dp start gap.
                parms.setMarginStart(position != 0 ? ScreenUtils.dp2px(5) : 0);

                SimpleDraweeView avatar = (SimpleDraweeView) holder.getView(R.id.sdv_baby_avatar);
                String avatarUrl = entity.avatar;
                // Without an avatar URL the fallback order is: due-soon babies (willBorn 1) get
                // the coming-soon drawable, then M gets the male bitmap, F the female one, and
                // anything else the default.
                if (TextUtils.isEmpty(avatarUrl)) {
                    if (entity.willBorn == 1) {
                        FrescoUtils.setImageUrl(avatar, R.drawable.icon_default_baby_coming_soon_avatar, widthHeight, widthHeight);
                    } else if (TextUtils.equals("M", entity.sex)) {
                        avatar.setImageBitmap(maleAvatar);
                    } else if (TextUtils.equals("F", entity.sex)) {
                        avatar.setImageBitmap(femaleAvatar);
                    } else {
                        avatar.setImageBitmap(defaultBabyAvatar);
                    }
                } else {
                    FrescoUtils.setImageUrl(avatar, avatarUrl, widthHeight, widthHeight);
                }

                // The name shows nickName and falls back to name when nickName is empty.
                if (TextUtils.isEmpty(entity.nickName)) {
                    holder.setText(R.id.tv_baby_name, entity.name);
                } else {
                    holder.setText(R.id.tv_baby_name, entity.nickName);
                }

                // Both age views get the same text. Which one is visible was decided above by the
                // card count.
                holder.setText(R.id.tv_age, entity.age);
                holder.setText(R.id.tv_age_end, entity.age);
                // Opening a baby passes the baby and the current card count to BabyInfoActivity.
                cl.setOnClickListener((view) -> {
                    trackBabyClick();
                    Intent intent = new Intent(getActivity(), BabyInfoActivity.class);
                    intent.putExtra("baby", entity);
                    intent.putExtra("baby_count", childCount);
                    startActivity(intent);
                });
            }
        };
        rvBaby.setAdapter(babyAdapter);
    }

    @SuppressLint("SetTextI18n")
    public void setBadgeCount(TextView txt, int count) {
        // Counts 1 to 99 are shown as numbers, anything above is capped as 99+, and 0 or less
        // hides the badge. For example, 100 shows 99+.
        if (count > 0 && count <= 99) {
            txt.setText(count + "");
            txt.setVisibility(View.VISIBLE);
        } else if (count > 99) {
            txt.setText("99+");
            txt.setVisibility(View.VISIBLE);
        } else {
            txt.setVisibility(View.GONE);
        }
    }

    public final void hideClassRemindEntry() {
        // The class reminder entry is hidden on every person bind.
        mClassRemindLayout.setVisibility(View.GONE);
    }

    @Override
    public String getPageName() {
        return "Me";
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinding makes convert recompute card widths from the new screen width after rotation
        // or resizing.
        if (babyAdapter != null) {
            babyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doOnGrant(String grantedPermission) {
        // The permission name is matched case-insensitively. Like scanOnGranted, this tracks the
        // scan click and opens the scanner with the default config.
        if (Manifest.permission.CAMERA.equalsIgnoreCase(grantedPermission)) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickScan");
            ScanUtil.gotoScanActivity(MeFragment.this, ScanUtil.getDefaultConfig());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 2 refetches person info, and the subscription delivers on the main thread because
        // the result updates views.
        if (event.type == 2) { // 更新个人信息
            addRequest(personPresenter.getPersonInfoHideLoading());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All five data requests are repeated on every resume, so returning from a child screen
        // refreshes the profile, courses, member info and order counts.
        if (getActivity() != null) {
            addRequest(personPresenter.getPersonInfoHideLoading());
            addRequest(scoreBannerPresenter.getScoreBannerList());
            addRequest(myCourseListPresenter.getMyCourseList());
            addRequest(scoreBannerPresenter.getVipDescription());
            addRequest(scoreBannerPresenter.getEcOrderCountAccountInfo());
        }
    }

    public final void updateBabyHint() {
        // A null list returns early and leaves the hint and margin unchanged. An empty list passes
        // the loop with no incomplete baby, which hides the hint.
        if (babies == null) {
            return;
        }
        boolean hasChildIncompleteInfo = false;
        for (PersonInfo.BabyInfo baby : babies) {
            // 如果有任一宝宝没有头像或者性别或者生日或者昵称，则需要提示完善宝宝的资料
            if (TextUtils.isEmpty(baby.avatar) || TextUtils.isEmpty(baby.sex) || TextUtils.isEmpty(baby.birthday) || (TextUtils.isEmpty(baby.nickName) && TextUtils.isEmpty(baby.name))) {
                hasChildIncompleteInfo = true;
                break;
            }
        }

        // The mall order block moves down to 33dp when the hint is shown and back to 15dp when it
        // is hidden, making room for the hint text.
        ViewGroup.MarginLayoutParams margins = (ConstraintLayout.LayoutParams) mallOrderLayout.getLayoutParams();
        if (hasChildIncompleteInfo) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowCompleteInfo");
            tvHintPersonInfo.setVisibility(View.VISIBLE); // 显示提示
            margins.topMargin = ScreenUtils.dp2px(33);
        } else {
            tvHintPersonInfo.setVisibility(View.GONE);
            margins.topMargin = ScreenUtils.dp2px(15);
        }
    }

    public final void trackBabyClick() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBaby");
    }

    public final void showMeReadingGuide() {
        // Preferences decide whether the guide is still due. The guide is anchored below the
        // other-orders entry with a 0.4 dimmed background.
        if (!Preferences.shouldShowGuideMeReading()) {
            return;
        }
        View peekView = LayoutInflater.from(getContext()).inflate(R.layout.guide_me_reading_guide, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(peekView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .enableOutsideTouchableDissmiss(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(0)
                .setTouchable(true)
                .setFocusable(true)
                .create()
                .showAsDropDown(clItemOrder); // 显示引导

        // Tapping the guide itself dismisses it, and outside taps also dismiss it through the
        // builder flags.
        peekView.setOnClickListener(v -> {
            customPopWindow.dissmiss();
        });
    }
}
