/*
 * Runs the schedule tab: a horizontal strip of dates from today onward, a two-page pager of center
 * courses and reservations, and overlays and dialogs driven by presenter results. getContentView
 * binds the views, injects and attaches the presenter and registers with EventBus. It then fills
 * the date list before the adapter wraps it, and asks which dates have classes;
 * getDateExistSuccess marks them. A date can be chosen by a tap, a type-10 MessageEvent or
 * refreshPushStatus, and each path writes MainApplication.chooseDate and refreshes both child
 * pages. The password tip is only tried while neither the contract hint nor the safeguard overlay
 * is attached, and removing either overlay tries it again.
 */
package com.cylebex.enlighten.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.activity.schedule.CalenderActivity;
import com.cylebex.enlighten.activity.schedule.HistoryCourseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CalenderInfo;
import com.cylebex.enlighten.bean.CenterInfo;
import com.cylebex.enlighten.bean.CheckSignStateInfo;
import com.cylebex.enlighten.bean.CourseInfo;
import com.cylebex.enlighten.bean.DateExistInfo;
import com.cylebex.enlighten.bean.LessonSafeGuardInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.bean.PassInfo;
import com.cylebex.enlighten.bean.ReserveCourseInfo;
import com.cylebex.enlighten.bean.SignPayStateInfo;
import com.cylebex.enlighten.mvp.contract.TimeTableContract;
import com.cylebex.enlighten.mvp.presenter.TimeTablePresenter;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.UIUtils;
import com.cylebex.enlighten.view.CouponDialog;
import com.cylebex.enlighten.view.EnablePwdTipDialog;
import com.cylebex.enlighten.view.OfflineAdmissionInformationDialog;
import com.cylebex.enlighten.view.ScaleTransitionPagerTitleView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: some callbacks update the date strip, titles, banner and dialogs,
 * while others are left empty here.
 */
public class TimeTableFragment extends BaseFragment implements TimeTableContract.View {

    /**
     * Backing list of the date strip, shared by reference with calenderAdapter, so edits need a
     * notify call. After initCalender, index 0 is today; a type-10 event replaces the whole
     * contents.
     */
    private List<CalenderInfo> calenderInfos = new ArrayList<>();
    private CommonAdapter<CalenderInfo> calenderAdapter;
    /**
     * Position in calenderInfos of the item whose isChoose is true; each selection path clears the
     * old item's flag before moving this index.
     */
    private int selectedIndex = 0;
    /**
     * Parallel to titles: index 0 is the center page and index 1 the reservations page, filled
     * once in initPager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels shown by navigatorAdapter; updateCenterTitle and updateReserveTitle swap entries
     * 0 and 1 in place, so the list must keep two entries.
     */
    private List<String> titles = new ArrayList<>();
    private CenterTimeTableFragment centerFragment;
    private ReserveTimeTableFragment reserveFragment;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Makes the first visible hint refresh the center page exactly once; later refreshes come from
     * date changes.
     */
    private boolean centerDataLoaded = false;
    /**
     * Sign banner from the last club notice, handed to couponDialog; null when the notice result
     * was null.
     */
    private OfflineCourseBanner.Banner signBanner;
    private boolean hasUnreadFeedback;
    private EnablePwdTipDialog pwdTipDialog;
    /**
     * Non-null only while the contract hint overlay is attached to the root; showPwdTipDialog
     * returns early while it is set.
     */
    View contractHintView;
    /**
     * Non-null only while the safeguard overlay is attached; it also blocks the password tip.
     */
    View safeguardView;
    /**
     * Latest pass info from the presenter; showPwdTipDialog reads it to decide whether the tip
     * applies.
     */
    private PassInfo passInfo;
    /**
     * Last value given to setUserVisibleHint; it gates the admission dialog and the password tip.
     */
    private boolean userVisible3;
    /**
     * Today's date captured by initCalender, with month 1-based (Calendar.MONTH + 1).
     */
    private int year, month, day;
    /**
     * Root view of the layout; the overlay code casts it to FrameLayout to add and remove views on
     * top of the content.
     */
    private View contentView3;
    private CouponDialog couponDialog;
    private OfflineAdmissionInformationDialog admissionDialog;

    @Inject
    TimeTablePresenter presenter;

    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_notice)
    ImageView tvNotice;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_calender)
    RecyclerView rvCalender;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_new_inclass_feedback)
    ImageView ivNewInclassFeedback;
    @BindView(R.id.iv_contract)
    View ivContract;

    /**
     * Used as the page key for most tracking events and passed to the coupon and password tip
     * dialogs.
     */
    @Override
    public String getPageName() {
        return "Schedule";
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView3 = inflater.inflate(R.layout.activity_time_table, container, false);
        ButterKnife.bind(this, contentView3);
        // Adjusts the title bar for the system bar, which is why the contract hint later offsets
        // its image by the status bar height.
        SystemUtils.initSystemBar(llTitle);
        // Injection has to come before attachView and before any presenter call below, because
        // presenter is null until then.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        // Must run before the adapter and the date-exist request below: it fills calenderInfos and
        // sets tvMonth, which needs the bound views.
        initCalender();
        initPager();

        couponDialog = new CouponDialog(getActivity());
        // The callback given to the dialog asks the presenter to do the admission.
        admissionDialog = new OfflineAdmissionInformationDialog(getActivity(), () -> {
            presenter.doAdmission();
        });

        ViewGroup.LayoutParams layoutParams = tvNotice.getLayoutParams();
        // Scales the banner height from a 375-wide reference at 40 high; on a 1080 px wide screen,
        // 1080 / 375 * 40 = 115.2, stored as 115 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 375.0f * 40.0f);
        tvNotice.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCalender.setLayoutManager(layoutManager);

        // Binds each CalenderInfo into a date cell and installs the tap handler that moves the
        // selection.
        calenderAdapter = new CommonAdapter<CalenderInfo>(getActivity().getApplicationContext(), R.layout.listitem_calender, calenderInfos) {

            protected void convert(ViewHolder holder, CalenderInfo info, final int position) {

                TextView tvDayOfWeek = (TextView) holder.getView(R.id.tv_dayOfWeek);
                TextView tvDayOfMonth = (TextView) holder.getView(R.id.tv_dayOfMonth);
                // Shows "今天" for today's entry and a weekday character for the others.
                tvDayOfWeek.setText(getWeekdayText(info.isToday, info.dayOfWeek));
                tvDayOfMonth.setText(String.valueOf(info.day));
                View view = holder.getView(R.id.indicator);
                LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);

                // Only the chosen item gets the highlighted background, coloured text and matching
                // dot drawable; the others get plain text and a white dot.
                if (info.isChoose) {
                    ll_content.setBackgroundResource(R.drawable.bg_calender);
                    tvDayOfMonth.setTextColor(Color.parseColor("#FB8E33"));
                    tvDayOfWeek.setTextColor(Color.parseColor("#FB8E33"));
                    view.setBackgroundResource(R.drawable.oval_calender_indicator);
                } else {
                    ll_content.setBackground(null);
                    tvDayOfMonth.setTextColor(Color.parseColor("#FFFFFF"));
                    tvDayOfWeek.setTextColor(Color.parseColor("#80FFFFFF"));
                    view.setBackgroundResource(R.drawable.oval_calender_indicator_white);
                }

                // The dot appears only for dates that getDateExistSuccess marked as having a
                // class; INVISIBLE keeps its space so cells stay aligned.
                if (info.hasClass) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }

                // Tapping the chosen date does nothing; otherwise the old item is unmarked and
                // rebound, the new one becomes chosen, the global date and both child pages are
                // refreshed, and the strip scrolls.
                ll_content.setOnClickListener(v -> {
                    if (selectedIndex == position) {
                        return;
                    }
                    calenderInfos.get(selectedIndex).isChoose = false;
                    notifyItemChanged(selectedIndex);
                    selectedIndex = position;
                    CalenderInfo calenderInfo = calenderInfos.get(selectedIndex);

                    // Child pages read MainApplication.chooseDate when refreshing, so it must be
                    // set before the two refreshData calls.
                    MainApplication.chooseDate = formatDate(calenderInfo.year, calenderInfo.month, calenderInfo.day);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ChooseDate", "Date", MainApplication.chooseDate);
                    centerFragment.refreshData();
                    reserveFragment.refreshData();

                    calenderInfos.get(selectedIndex).isChoose = true;
                    notifyItemChanged(selectedIndex);
                    // Scrolls up to two items past the tap so the following dates stay visible.
                    // With 31 items, tapping 10 scrolls to 12, tapping 29 scrolls to 30, and
                    // tapping 30 scrolls to 30.
                    if (position < calenderInfos.size() - 2) {
                        rvCalender.scrollToPosition(position + 2);
                    } else if (position < calenderInfos.size() - 1) {
                        rvCalender.scrollToPosition(position + 1);
                    } else {
                        rvCalender.scrollToPosition(position);
                    }
                });
            }
        };
        rvCalender.setAdapter(calenderAdapter);

        // Whenever the scroll state changes, the month label follows the first visible date, so
        // scrolling into the next month updates it.
        rvCalender.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    tvMonth.setText(String.valueOf(calenderInfos.get(firstVisibleItem).month) + "\n月");
                }
            }
        });

        // Asks once which dates in the strip have classes, from the first to the last entry in the
        // padded yyyy-MM-dd form that getDateExistSuccess matches against.
        if (calenderInfos != null && calenderInfos.size() >= 1) {
            CalenderInfo stInfo = calenderInfos.get(0);
            CalenderInfo edInfo = calenderInfos.get(calenderInfos.size() - 1);
            String stDate = formatDate(stInfo.year, stInfo.month, stInfo.day);
            String edDate = formatDate(edInfo.year, edInfo.month, edInfo.day);
            addRequest(presenter.getDateExist(stDate, edDate));
        }
        return contentView3;
    }

    /**
     * Records the tap, then opens the full calendar screen.
     */
    @OnClick(R.id.tv_calender)
    public void goCalender(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickCalendar");
        Intent intent = new Intent(getActivity(), CalenderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_inclassHistory)
    public void goHistoryCourse(View view) {
        // Records whether the unread feedback badge was showing at the time of the tap, as the
        // text "True" or "False".
        Map<String, Object> map = new ArrayMap<>();
        map.put("FeedbackRemind", hasUnreadFeedback ? "True" : "False");
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickHistory", map);
        Intent intent = new Intent(getActivity(), HistoryCourseActivity.class);
        // Casts the host to HomeActivity to pass the person info; hosting this fragment in any
        // other activity throws ClassCastException here.
        intent.putExtra("person", ((HomeActivity) getActivity()).getPersonInfo());
        startActivity(intent);
    }

    /**
     * Opens the release build of a WeChat mini program; any exception, including creating the API,
     * shows a toast asking the user to install WeChat.
     */
    @OnClick(R.id.tv_good_comment)
    public void goToComment() {
        try {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickRRP");
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // 填小程序原始id
            req.userName = "YOUR_MINI_PROGRAM_ID";
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.path = "";
            //可选打开 开发版，体验版和正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxapi.sendReq(req);
        } catch (Exception e) {
            ToastUtils.showErrorShortMessage("请先安装微信");
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void goContract(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickContract");
        SchemeJumpUtil.goContract(getActivity());
    }

    /**
     * Inflates the contract hint as a full-screen clickable overlay on the root. Tapping anywhere
     * removes it, clears contractHintView and then tries the password tip, which was blocked while
     * the hint was up.
     */
    private void showContractHint() {
        contractHintView = getLayoutInflater().inflate(R.layout.popup_contract_hint, null);
        ImageView ivHint = contractHintView.findViewById(R.id.iv_contract_hint);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivHint.getLayoutParams();
        // Pushes the hint image below the status bar, since the title bar extends under it.
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight();
        contractHintView.setClickable(true);
        contractHintView.setOnClickListener(v -> {
            if (contentView3 != null) {
                ((FrameLayout) contentView3).removeView(contractHintView);
                contractHintView = null;
                showPwdTipDialog();
            }
        });
        if (contentView3 != null) {
            ((FrameLayout) contentView3).addView(contractHintView);
        }
    }

    /**
     * Dims or restores the whole host window through its alpha; does nothing once the fragment is
     * detached.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if(getActivity() != null) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = bgAlpha;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible3 = isVisibleToUser;
        // The preference flag is cleared before showing, so the contract hint appears at most once
        // per saved preference state.
        if (Preferences.getShowContractHint() && isVisibleToUser && ivContract != null && getActivity() != null) {
            Preferences.saveShowContractHint(false);
            showContractHint();
        }

        // Only the safeguard check runs here and not in onResume, so the safeguard overlay is
        // refreshed on tab visibility, not on resume.
        if(isVisibleToUser && getActivity()!=null)
            presenter.getLessonSafeguardInfo();

        if (isVisibleToUser && getActivity() != null) {
            presenter.queryPassInfo();
            presenter.getAdmissionInfo();

            presenter.queryHasUnreadFeedback();
        }
        // The first time the tab becomes visible, the center page loads; the reservations page is
        // not refreshed on this path.
        if (isVisibleToUser && getActivity() != null) {
            presenter.getClubNotice();
            if (!centerDataLoaded) {
                centerDataLoaded = true;
                centerFragment.refreshData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getClubNotice();

        presenter.queryPassInfo();
        presenter.getAdmissionInfo();

        presenter.queryHasUnreadFeedback();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void remainingLeaveTimes(int times) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 10:
                tvMonth.setText(String.valueOf(event.calenderInfo.month) + "\n月");
                // The index is looked up in the event's list before copying, so it matches
                // positions in the copied calenderInfos.
                selectedIndex = event.calenderInfos.indexOf(event.calenderInfo);
                calenderInfos.clear();
                calenderInfos.addAll(event.calenderInfos);
                calenderAdapter.notifyDataSetChanged();

                // Same scroll rule as a tap: aim two past the selection, or fewer near the end of
                // the list.
                if (selectedIndex < calenderInfos.size() - 2) {
                    rvCalender.scrollToPosition(selectedIndex + 2);
                } else if (selectedIndex < calenderInfos.size() - 1) {
                    rvCalender.scrollToPosition(selectedIndex + 1);
                } else {
                    rvCalender.scrollToPosition(selectedIndex);
                }
                MainApplication.chooseDate = formatDate(event.calenderInfo.year, event.calenderInfo.month, event.calenderInfo.day);
                // Tracked under "Calendar" rather than getPageName(), unlike a tap in the strip.
                BuryDataManager.getInstance().eventUb("Calendar", "ChooseDate", "Date", MainApplication.chooseDate);
                centerFragment.refreshData();
                reserveFragment.refreshData();
                break;
        }
    }

    private void initCalender() {
        // Builds the strip with today at index 0, marked as today and chosen, followed by as many
        // days as the current month has. If today is the 30th of a 30-day month, 30 more days are
        // appended, ending on the 30th of the next month. Calendar.add carries over month and year
        // boundaries.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Shifts DAY_OF_WEEK down by one so Sunday is 0 and Saturday is 6, the numbering
        // getWeekdayText expects.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        tvMonth.setText(String.valueOf(month) + "\n月");

        CalenderInfo today = new CalenderInfo(year, month, day, dayOfWeek, true);
        today.isChoose = true;
        calenderInfos.add(today);


        // Starts the global chosen date at today, matching the isChoose flag on index 0.
        MainApplication.chooseDate = formatDate(year, month, day);

        for (int i = 0; i < getDaysInMonth(year, month); i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int nextYear = calendar.get(Calendar.YEAR);
            int nextMonth = calendar.get(Calendar.MONTH) + 1;
            int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
            int nextDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            CalenderInfo info = new CalenderInfo(nextYear, nextMonth, nextDay, nextDayOfWeek, false);
            calenderInfos.add(info);
        }
    }

    /**
     * Zero-pads month and day: month 3 and day 7 give the year followed by "-03-07". The
     * date-exist lookup matches on this exact text.
     */
    private String formatDate(int year, int month, int day) {
        String strMonth = month < 10 ? "0" + month : "" + month;
        String strDay = day < 10 ? "0" + day : "" + day;
        return "" + year + "-" + strMonth + "-" + strDay;
    }

    /**
     * Expects a 1-based month; any value outside 1 to 12 falls through the switch and returns 0,
     * so initCalender would then add no days after today.
     */
    private int getDaysInMonth(int year, int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                boolean isLeapYear = isLeapYear(year);
                days = isLeapYear ? 29 : 28;
                break;
        }
        return days;
    }

    private boolean isLeapYear(int year) {
        // Gregorian rule: 2024 and 2000 are leap years, while 1900 is not, being divisible by 100
        // but not by 400.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Replaces tab 0's label, adding the count in parentheses when positive, and rebuilds the tab
     * views. It relies on initPager having filled titles and created navigatorAdapter.
     */
    public void updateCenterTitle(int count) {
        if (count > 0) {
            titles.remove(0);
            titles.add(0, "中心课表(" + count + ")");
            navigatorAdapter.notifyDataSetChanged();
        } else {
            titles.remove(0);
            titles.add(0, "中心课表");
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as updateCenterTitle, for tab 1; it needs titles to hold both entries.
     */
    public void updateReserveTitle(int count) {
        if (count > 0) {
            titles.remove(1);
            titles.add(1, "我的预约(" + count + ")");
            navigatorAdapter.notifyDataSetChanged();
        } else {
            titles.remove(1);
            titles.add(1, "我的预约");
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the two tabs and pages. The title list and navigator adapter come first, because the
     * pager helper and later title updates rely on them.
     */
    private void initPager() {
        final Resources resources = getResources();

        titles.clear();
        fragments.clear();
        titles.add("中心课表");
        titles.add("我的预约");

        final CommonNavigator navigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles evenly across the width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Both labels are listed before the navigator is set, so this reports two from the
                // start.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                pagerTitleView.setNormalColor(Color.parseColor("#80333333"));
                pagerTitleView.setSelectedColor(resources.getColor(R.color.primary));
                pagerTitleView.setText(titles.get(index));
                // Each title switches the pager to its own index; the indicator follows through
                // the ViewPagerHelper binding below.
                pagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(resources.getColor(R.color.primary));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setLineHeight(ScreenUtils.dp2px(2));
                indicator.setMode(1);
                return indicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);

        // Both child fragments are created here, once per view creation; the selection code,
        // setUserVisibleHint and queryPassInfoResult call them directly through these fields.
        centerFragment = new CenterTimeTableFragment();
        reserveFragment = new ReserveTimeTableFragment();
        fragments.add(centerFragment);
        fragments.add(reserveFragment);
        mViewPager.setAdapter(new TimeTablePagerAdapter(getChildFragmentManager()));
        // With two pages, a limit of 1 keeps the other page alive, so refreshData on either page
        // acts on a live fragment.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection sends two tracking events: one pair for the center page and
                // one for the reservations page.
                if (position == 0) {
                    //总数据打点
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCenterSchedule");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCenterScheduleNew");
                } else {
                    //总数据打点
                    BuryDataManager.getInstance().eventUb(getPageName(), "DisplayMyReservation");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickBespoke");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Forwards pager scrolling and selection to the tab indicator so the two stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void hasUnreadFeedback(boolean hasUnreadFeedback) {
        this.hasUnreadFeedback = hasUnreadFeedback;
        if(ivNewInclassFeedback!=null) {
            ivNewInclassFeedback.setVisibility(hasUnreadFeedback ? View.VISIBLE : View.GONE);
            if(hasUnreadFeedback){
                BuryDataManager.getInstance().eventUb(getPageName(), "DisplayCourseFeedbackRemind");
            }
        }
    }

    /**
     * Serves the instances already built in initPager. FragmentPagerAdapter calls getItem only
     * when the child manager holds no fragment for that position.
     */
    class TimeTablePagerAdapter extends FragmentPagerAdapter {

        TimeTablePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void cantLeaveMsg(String msg) {

    }

    @Override
    public void checkSignPayState(SignPayStateInfo info) {

    }

    @Override
    public void canSignIn() {

    }

    @Override
    public void checkSignState(CheckSignStateInfo info) {

    }

    @Override
    public void cantSignIn(String msg) {

    }

    @Override
    public void courseSignInSuccess(int signType) {

    }

    @Override
    public void getCenterCourseSuccess(List<CourseInfo> courses) {

    }

    @Override
    public void getReserveCourseSuccess(List<ReserveCourseInfo> courses) {

    }

    @Override
    public void getCenterListSuccess(List<CenterInfo> centers) {

    }

    @Override
    public void getDateExistSuccess(List<DateExistInfo> dateExist) {
        for (CalenderInfo calenderInfo : calenderInfos) {
            for (DateExistInfo dateExistInfo : dateExist) {
                if (dateExistInfo.date.equals(formatDate(calenderInfo.year, calenderInfo.month, calenderInfo.day))) {
                    calenderInfo.hasClass = dateExistInfo.isExist;
                    break;
                }
            }
        }
        calenderAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the coupon dialog with the sign banner from the last notice; if that notice was null,
     * signBanner is null too.
     */
    public void showSignSuccessCouponDialog() {
        couponDialog.show(signBanner, getActivity(), getPageName());
    }

    @Override
    public void getClubNoticeSuccess(OfflineCourseBanner banner) {
        if (banner == null) {
            signBanner = null;
            return;
        }

        signBanner = banner.signBanner;

        if (banner.topBanner == null)
            return;

        if (TextUtils.isEmpty(banner.topBanner.imgUrl)) {
            tvNotice.setVisibility(View.GONE);
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowBanner", "Url", banner.topBanner.url);

            tvNotice.setVisibility(View.VISIBLE);
            // Load failures are ignored, so the view keeps whatever bitmap it showed before.
            GlideImageLoader.loadBitmapForUrlDiskSource(banner.topBanner.imgUrl, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {

                    tvNotice.setImageBitmap(bitmap);
                }

                @Override
                public void onException(Exception e) {

                }
            });
            // Fast repeat taps are dropped, and a banner without a link URL does nothing when
            // tapped.
            tvNotice.setOnClickListener(v -> {
                if (UIUtils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(banner.topBanner.url)) {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickBanner", "Url", banner.topBanner.url);
                    SchemeJumpUtil.dealSchemeJump(getActivity(), banner.topBanner.url);
                }
            });
        }
    }

    @Override
    public void getLessonSafeguardSuccess(LessonSafeGuardInfo safeGuardInfo) {
        if(safeGuardInfo==null)
            return;
        if(safeGuardInfo.show){
            showSafeguardHint(safeGuardInfo);
        }else{
            dismissSafeguardHint();
        }
    }

    /**
     * Shows the safeguard hint popup over the content view.
     * @param safeGuardInfo
     */
    private void showSafeguardHint(final LessonSafeGuardInfo safeGuardInfo) {
        // Removes any existing overlay first, which sets safeguardView to null, so the view below
        // is inflated afresh on every call.
        dismissSafeguardHint();
        if (safeguardView == null) {
            safeguardView = getLayoutInflater().inflate(R.layout.popup_safeguard_hint, null);
            safeguardView.setClickable(true);
            LinearLayout llSafeguard = (LinearLayout) safeguardView.findViewById(R.id.ll_safeguard);
            // Sets the card to a 4:3 height-to-width ratio over the screen width minus 50 dp per
            // side. With a 1080 px width and 50 dp equal to 150 px: (1080 - 300) * 100 / 75 = 1040
            // px.
            int height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50) * 2) * 100 / 75;
            llSafeguard.getLayoutParams().height = height;
        }

        String title = safeGuardInfo.title;
        String content = safeGuardInfo.content;
        TextView tvTitle = (TextView) safeguardView.findViewById(R.id.tv_safeguard_title);
        TextView tvContent = (TextView) safeguardView.findViewById(R.id.tv_safeguard_content);

        tvTitle.setText(title);
        tvContent.setText(content);

        // Runs before each draw and stays registered, re-checking the line count: text of up to
        // two lines is centered, longer text is start-aligned. Returning true lets the frame draw.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (tvContent.getLineCount() <= 2) {
                    tvContent.setGravity(Gravity.CENTER);
                } else {
                    tvContent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
                return true;
            }
        });

        if (contentView3 != null) {
            ((FrameLayout) contentView3).addView(safeguardView);
        }
    }

    private void dismissSafeguardHint() {
        // Removing the overlay clears the field and lifts its block on the password tip, so the
        // tip is tried straight away.
        if (safeguardView != null && contentView3 != null) {
            ((FrameLayout) contentView3).removeView(safeguardView);
            safeguardView = null;
            showPwdTipDialog();
        }
    }


    @Override
    public void queryPassInfoResult(PassInfo passInfo) {
        this.passInfo = passInfo;
        // The reservations page gets the same pass info object.
        reserveFragment.queryPassInfoResult(passInfo);
        // The tip is tried from a task posted 100 ms later, after the reservations page has
        // received the pass info. Not once the screen is left; onResume asks for the pass info again.
        new Handler().postDelayed(() -> {
            if (getActivity() != null && !isStateSaved()) {
                showPwdTipDialog();
            }
        }, 100);
    }

    @Override
    public void showAdmissionDialog(String title, String content) {
        if(admissionDialog!=null && userVisible3)
            admissionDialog.show(title, content);
    }


    /**
     * 显示设置交付密码tip
     */
    private void showPwdTipDialog() {
        // The tip never stacks on an overlay or shows while the tab is hidden. Those overlays call
        // this again when they close.
        if (contractHintView != null)
            return;
        if (safeguardView != null)
            return;
        if (!userVisible3)
            return;

        // The tip applies only when pass info exists, contract and centersUsePass are true and
        // hasPass is false. In any other case a visible tip is dismissed and dropped, so a later
        // call builds a fresh one.
        if (passInfo == null
                || !passInfo.contract
                || !passInfo.centersUsePass
                || passInfo.hasPass) {
            //隐藏弹窗
            if (pwdTipDialog != null && pwdTipDialog.isVisible()) {
                pwdTipDialog.dismiss();
                pwdTipDialog = null;
            }
            return;
        }
        // The dialog is built once and reused, with the page name and a source of 0 as arguments.
        if (pwdTipDialog == null) {
            pwdTipDialog = new EnablePwdTipDialog();
            Bundle args = new Bundle();
            args.putString("key_page_name", getPageName());
            args.putInt("key_from", 0);
            pwdTipDialog.setArguments(args);
        }

        if (pwdTipDialog.isVisible())
            return;

        // This tracking event fires before the two-day check, so it is recorded even when the
        // dialog then stays hidden.
        BuryDataManager.getInstance().eventUb(getPageName(), "DisplaySetPasswordPop");

        // Shows at most once every two calendar days: the saved time plus two days must be in the
        // past. When no time has been saved and the stored value is 0, that is two days after the
        // epoch, so the tip shows.
        long lastShowTime = Preferences.getLastAlertEnablePwdDlgTime();
        Calendar lastShowCalendar = Calendar.getInstance();
        lastShowCalendar.setTimeInMillis(lastShowTime);
        lastShowCalendar.add(Calendar.DAY_OF_YEAR, 2);

        //检查两天时间是否过去
        long currentTime = System.currentTimeMillis();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTime);
        if (currentCalendar.after(lastShowCalendar)) {
            // The time is saved before showing, so a show that goes wrong still starts a new
            // two-day wait.
            Preferences.saveLastAlertEnablePwdDlgTime(currentTime);
            pwdTipDialog.show(getChildFragmentManager(), "");
        }
    }

    /**
     * Switches to the requested tab and selects the given date (yyyy-MM-dd) in the calendar strip.
     *
     * @param courseType "courseList" or "appointList"
     * @param courseTime date as yyyy-MM-dd
     */
    public void refreshPushStatus(String courseType, String courseTime) {
        // Does nothing unless both arguments are non-empty and the fragment is attached. The tab
        // switches even when the date is not in the strip.
        if (!TextUtils.isEmpty(courseTime) && !TextUtils.isEmpty(courseType)) {
            if (getContext() == null)
                return;
            if ("courseList".equals(courseType)) {
                mViewPager.setCurrentItem(0, false);
            }

            if ("appointList".equals(courseType)) {
                mViewPager.setCurrentItem(1, false);
            }

            // A date without exactly three dash-separated parts returns after the tab switch. A
            // part that is not a number makes Integer.parseInt throw NumberFormatException.
            String[] parts = courseTime.split("-");
            if (parts.length != 3)
                return;
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            // The label uses the raw month text, so "03" is shown as "03" here, while the other
            // paths show 3.
            tvMonth.setText(parts[1]+"\n月");
            int size = calenderInfos.size();
            int newSelecedIndex = -1;
            for (int i = 0; i < size; i++) {
                CalenderInfo info = calenderInfos.get(i);
                if(day == info.day && year == info.year && month == info.month) {
                    newSelecedIndex = i;
                    break;
                }
            }
            // A date outside the strip leaves the selection, chooseDate and child pages unchanged.
            if(newSelecedIndex == -1)
                return;

            calenderInfos.get(selectedIndex).isChoose = false;
            calenderAdapter.notifyItemChanged(selectedIndex);
            selectedIndex = newSelecedIndex;
            calenderInfos.get(newSelecedIndex).isChoose = true;
            calenderAdapter.notifyItemChanged(newSelecedIndex);
            MainApplication.chooseDate = formatDate(year, month, day);
            BuryDataManager.getInstance().eventUb("Calendar", "ChooseDate", "Date", MainApplication.chooseDate);
            centerFragment.refreshData();
            reserveFragment.refreshData();
            // Same scroll rule as a tap in the strip: keep up to two following dates in view.
            if (selectedIndex < calenderInfos.size() - 2) {
                rvCalender.scrollToPosition(selectedIndex + 2);
            } else if (selectedIndex < calenderInfos.size() - 1) {
                rvCalender.scrollToPosition(selectedIndex + 1);
            } else {
                rvCalender.scrollToPosition(selectedIndex);
            }
        }
    }

    /**
     * Expects Sunday as 0 through Saturday as 6, as set in initCalender; today overrides the
     * weekday, and any other value gives an empty label.
     */
    private String getWeekdayText(boolean isToday, int dayOfWeek) {
        if (isToday)
            return "今天";
        if (dayOfWeek == 1)
            return "一";
        if (dayOfWeek == 2)
            return "二";
        if (dayOfWeek == 3)
            return "三";
        if (dayOfWeek == 4)
            return "四";
        if (dayOfWeek == 5)
            return "五";
        if (dayOfWeek == 6)
            return "六";
        if (dayOfWeek == 0)
            return "日";

        return "";
    }
}
