/*
 * Builds the child home page, a two-column staggered list. Its adapter is first filled from cached
 * data in Preferences. Main2Presenter then refreshes it on every resume, on pull-to-refresh and
 * when the page becomes visible, and MarketPresenter only supplies the message-center address.
 * Presenter callbacks such as dealHomePageInfo and dealBuyershow push results into the adapter.
 * Sticky MessageEvents handled on the main thread drive a chain of popups: 41 and 51 lead to the
 * JoinWxGroupDialog, its outcome posts 52, 52 requests new-user rights or posts 44, and 44 checks
 * the parentage relationship dialog. The flags homePageLoaded, pendingJoinWxPop and
 * newUserRightsRequested keep this chain in order when events arrive before the data they depend
 * on.
 */
package com.cylebex.enlighten.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.adapter.HomeDecoration;
import com.cylebex.enlighten.adapter.MainFragmentAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.fragment.base.BaseFragment;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeLessonInfo;
import com.cylebex.enlighten.bean.MarketInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.UserRightsInfo;
import com.cylebex.enlighten.mvp.contract.Main2Contract;
import com.cylebex.enlighten.mvp.contract.MarketContract;
import com.cylebex.enlighten.mvp.presenter.Main2Presenter;
import com.cylebex.enlighten.mvp.presenter.MarketPresenter;
import com.cylebex.enlighten.util.ClassRemindUtil;
import com.cylebex.enlighten.util.DateUtils;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NotificationsUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.view.HomePageInfo;
import com.cylebex.enlighten.view.JoinWxGroupDialog;
import com.cylebex.enlighten.view.NewUserRightsDialog;
import com.cylebex.enlighten.view.ParentageRelationshipDialog;
import com.cylebex.enlighten.view.ShadowConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment2 extends BaseFragment implements Main2Contract.View, MarketContract.View {
    @BindView(R.id.homePageList)
    RecyclerView mHomePageList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scl_back_top)
    ShadowConstraintLayout sclBackTop;
    private Main2Presenter main2Presenter;
    private MainFragmentAdapter mainFragmentAdapter;
    /**
     * Also checked by checkNotificationPopup, so the notification prompt never opens while the
     * fragment is paused.
     */
    private boolean resumed = false;
    private JoinWxGroupDialog joinWxGroupDialog;
    /**
     * Set by event 41 when the home page has not loaded yet. Cleared when the dialog is dismissed
     * or when event 51 reports a count of 0 or -1, and read again in dealHomePageInfo.
     */
    private boolean pendingJoinWxPop = false;  //推送有微信类弹窗 但初始化数据没有回来
    /**
     * Set by the first dealHomePageInfo and never reset; the cached data loaded at startup does
     * not set it.
     */
    private boolean homePageLoaded;
    private NewUserRightsDialog newUserRightsDialog;
    /**
     * Once true, every later event 52 is ignored. It stays false unless the is_new_user argument
     * is true, so for other users each 52 posts 44 again.
     */
    private boolean newUserRightsRequested;  //是否已经请求了新人权益
    private ParentageRelationshipDialog parentageRelationshipDialog;
    /**
     * Limits the parentage relationship dialog to one showing per fragment instance, on top of the
     * per-day flag kept in Preferences.
     */
    private boolean relationshipPopShown;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    //消息中心地址
    private String messageCenterUrl;
    private MarketPresenter marketPresenter;

    @Override
    public View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_2, container, false);
        // Binding must come before initViews, which at once uses the bound list, refresh layout
        // and back-to-top view.
        ButterKnife.bind(this, view);
        // EventBus rejects registering the same subscriber twice, so the check avoids an exception
        // if the content view is built again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return view;
    }

    private void initViews() {
        initListeners();
        initRecyclerView();
        // The presenters are attached before loadCachedHomePage and the market request, so that
        // their callbacks reach this fragment.
        main2Presenter = new Main2Presenter();
        main2Presenter.attachView(this);
        marketPresenter = new MarketPresenter();
        marketPresenter.attachView(this);
        //加载本地保存的首页缓存数据
        loadCachedHomePage();
        addRequest(marketPresenter.getMarketInfo());
    }

    private void initRecyclerView() {
        mainFragmentAdapter = new MainFragmentAdapter((AppCompatActivity) getActivity(), getPageName());
        // The adapter reports the position to load from. The result of getBuyershow comes back
        // through dealBuyershow, which appends it.
        mainFragmentAdapter.setOnLoadMoreListener((recyclerView, position) -> addRequest(main2Presenter.getBuyershow(position)));
        // Two vertical columns; the scroll listener below sizes its position array to match.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mHomePageList.setLayoutManager(staggeredLayoutManager);
        mHomePageList.setAdapter(mainFragmentAdapter);
        mHomePageList.addItemDecoration(new HomeDecoration());
    }

    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The adapter is reset before the new request, and the spinner stops only when the
            // presenter calls finishRefresh.
            mainFragmentAdapter.onRefresh();
            addRequest(main2Presenter.getHomePageInfo());
        });
        mHomePageList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // One slot per span, but only the first column's position is used. Example: at
                // position 12 while scrolling up (dy negative) the back-to-top view appears; at 12
                // while scrolling down, or at 9 in either direction, it is hidden.
                int[] firstVisiblePositions = new int[2];
                staggeredLayoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
                int firstVisibleItemPosition = firstVisiblePositions[0];
                if (firstVisibleItemPosition >= 10 && dy < 0) {
                    sclBackTop.setVisibility(View.VISIBLE);
                } else {
                    sclBackTop.setVisibility(View.GONE);
                }
            }
        });

        sclBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumping to item 5 first keeps the smooth scroll short, so returning from deep in
                // the list animates over only a few items.
                mHomePageList.scrollToPosition(5);
                mHomePageList.smoothScrollToPosition(0);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickBackToTop");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //供setUserVisibleHint()里面判断
        resumed = true;
        // Every resume reloads the home page, in addition to the cached copy shown at creation.
        addRequest(main2Presenter.getHomePageInfo());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(mainFragmentAdapter);
    }

    @Override
    public void dealLessonInfo(HomeLessonInfo talkInfo) {
        mainFragmentAdapter.updateLessonInfo(talkInfo);
    }

    @Override
    public void dealBuyershow(GuessYouLikeInfo guessYouLikeInfo) {
        mainFragmentAdapter.addBuyershowData(guessYouLikeInfo);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void dealNewUserRights(UserRightsInfo newUserRightsInfo) {
        // The dialog is created once and reused; a new result is ignored while the dialog is still
        // on screen.
        if (newUserRightsDialog == null) {
            newUserRightsDialog = new NewUserRightsDialog(getContext());
        }
        if (!newUserRightsDialog.isShowing()) {
            newUserRightsDialog.show(newUserRightsInfo);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the page becoming visible while the fragment is already resumed, a case in which
        // onResume does not run again.
        if (isVisibleToUser && resumed) {
            addRequest(main2Presenter.getHomePageInfo());
        }
    }

    @Override
    public void dealHomePageInfo(HomePageInfo homePageInfo) {
        // Marks the data as loaded, so that a later event 41 posts 52 at once instead of waiting.
        homePageLoaded = true;
        mainFragmentAdapter.setHomePageInfo(homePageInfo);
        boolean hasArithmeticCourses = false;
        // Looks for any paid lesson of type "me"; a missing or empty list leaves the flag false.
        if (homePageInfo.lessonInfo != null && KtxKt.isNotEmpty(homePageInfo.lessonInfo.paid)) {
            for (HomeLessonInfo.LessonInfo l : homePageInfo.lessonInfo.paid) {
                if (TextUtils.equals(l.type, "me")) {
                    hasArithmeticCourses = true;
                    break;
                }
            }
        }
        // With no such lesson and a JoinWxGroupDialog still pending, the popup chain moves on to
        // event 52. pendingJoinWxPop itself is left unchanged.
        if (!hasArithmeticCourses && pendingJoinWxPop) {
            EventBus.getDefault().post(new MessageEvent(52));
        }
        // The notification prompt is considered only after privacy acceptance is recorded.
        // checkNotificationPopup depends on this check that personInfo is not null.
        if (MainApplication.personInfo != null && MainApplication.personInfo.isAcceptedPrivacy) {
            checkNotificationPopup();
        }
    }

    /**加载本地首页缓存数据*/
    private void loadCachedHomePage() {
        // Gives the list content before the first network response; homePageLoaded stays false.
        mainFragmentAdapter.setHomePageInfo(Preferences.getHomePageData());
    }

    /**处理事件*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Sticky delivery means events posted before registration still arrive once the fragment
        // registers. Types 41 and 52 remove their sticky copy after handling so they are not
        // delivered again; 14, 51 and 44 stay as posted. Example: a 41 that arrives before the
        // data sets pendingJoinWxPop; a later 51 with count 3 creates the dialog and calls
        // showJoinWxGroupPopup.
        switch (event.type) {
            case 14:
                addRequest(main2Presenter.getLessons());
                break;
            case 41:
                // With no dialog yet, the chain either moves on to 52 at once or waits for the
                // home page; with a dialog, showJoinWxGroupPopup decides.
                if (joinWxGroupDialog == null) {
                    if (homePageLoaded) {
                        EventBus.getDefault().post(new MessageEvent(52));
                    } else {
                        pendingJoinWxPop = true;
                    }
                } else {
                    showJoinWxGroupPopup();
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 51:
                // A count above 0 creates the dialog. 0 and -1 both drop a pending popup and
                // continue with 52, and any other negative value does nothing.
                int weChatGroupNum = (int) event.count;
                if (weChatGroupNum > 0) {
                    createJoinWxGroupDialog();
                    if (pendingJoinWxPop) {
                        showJoinWxGroupPopup();
                    }
                } else if (weChatGroupNum == 0) {
                    if (pendingJoinWxPop) {
                        EventBus.getDefault().post(new MessageEvent(52));
                        pendingJoinWxPop = false;
                    }
                } else if (weChatGroupNum == -1) {
                    if (pendingJoinWxPop) {
                        EventBus.getDefault().post(new MessageEvent(52));
                        pendingJoinWxPop = false;
                    }
                }
                break;
            case 52:
                if (newUserRightsRequested) {
                    break;
                }
                // Missing arguments count as not a new user.
                newUserRightsRequested = (getArguments() != null && getArguments().getBoolean("is_new_user"));
                if (newUserRightsRequested) {
                    addRequest(main2Presenter.getNewUserRights());
                } else {
                    // 请求弹窗
                    EventBus.getDefault().post(new MessageEvent(44));
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 44:
                checkFamilyRelationshipPop();
                break;
        }
    }

    /**亲子关系弹窗*/
    private void checkFamilyRelationshipPop() {
        // Runs only when personInfo exists and has no familyRelation. Comparing today's date
        // string with the saved flag limits the dialog to once a day, and the flag is saved right
        // after showing.
        if (MainApplication.personInfo != null && TextUtils.isEmpty(MainApplication.personInfo.familyRelation)) {
            String today = DateUtils.getToday();
            if (!TextUtils.equals(today, Preferences.getFamilyRelationShipFlag())) {
                showParentageRelationshipDialog();
                Preferences.saveFamilyRelationShipFlag(today);
            }
        }
    }

    /**创建微信群弹窗*/
    private void createJoinWxGroupDialog() {
        // Does nothing if a dialog already exists. The dismiss listener clears the field, so the
        // next event 41 takes the no-dialog branch, and it posts 52 so the chain continues whether
        // the user joined or closed.
        if (joinWxGroupDialog == null) {
            //按钮点击回调
            joinWxGroupDialog = new JoinWxGroupDialog(getActivity(), v -> {
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickAddGroup");
                // Dismissing runs the dismiss listener, so the button path also clears the state
                // and posts 52 alongside the jump.
                joinWxGroupDialog.dismiss();
                SchemeJumpUtil.dealSchemeJump(getActivity(), "https://app.example/static/app-pages/join-group.html");
            });
            joinWxGroupDialog.setOnDismissListener(dialog -> {
                joinWxGroupDialog = null;
                pendingJoinWxPop = false;
                BuryDataManager.getInstance().eventUb(getPageName(), "CloseAddGroup");
                //关闭微信群弹窗后继续新人权益弹窗流程
                EventBus.getDefault().post(new MessageEvent(52));
            });
        }
    }

    /**亲子关系*/
    private void showParentageRelationshipDialog() {
        if (parentageRelationshipDialog == null) {
            parentageRelationshipDialog = new ParentageRelationshipDialog();
        }
        if (!relationshipPopShown) {
            relationshipPopShown = true;
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowRelationshipPop");
            parentageRelationshipDialog.show(getChildFragmentManager(), "ParentageRelationshipDialog");
        }
    }

    /**显示微信群弹窗*/
    private void showJoinWxGroupPopup() {
        //没有续费弹窗 就不需要判断是否显示微信入群
        if (!Preferences.getNeedChildMusicRenew()) {
            Preferences.saveIsShowJoinWx(true);
        }
        // The saved flag makes the dialog appear at most once. After it has been shown, or
        // whenever the renew flag is false, each call posts 52 instead. The else branch needs
        // joinWxGroupDialog to be non-null, which both callers ensure.
        if (Preferences.getIsShowJoinWx()) {
            EventBus.getDefault().post(new MessageEvent(52));
        } else {
            joinWxGroupDialog.show();
            BuryDataManager.getInstance().eventUb(getPageName(), "PopAddGroup");
            Preferences.saveIsShowJoinWx(true);
        }
    }

    /**检查开启通知弹窗*/
    private void checkNotificationPopup() {
        // Every condition must hold: an attached activity, notifications disabled, the preference
        // allowing the prompt, privacy accepted, and the page both visible and resumed. The only
        // caller has already checked personInfo for null.
        if (getActivity() != null && !NotificationsUtils.isNotificationEnabled2(getActivity()) && Preferences.needShowNotificationDialog() && MainApplication.personInfo.isAcceptedPrivacy &&  // 隐私协议未同意之前不显示通知窗口
                getUserVisibleHint() && resumed) {
            String today = DateUtils.getToday();
            // The saved date limits the prompt to once a day.
            if (!TextUtils.equals(today, Preferences.getOpenNotificationShipFlag())) {
                ClassRemindUtil.showOpenNotificationDialog(getActivity(), getFragmentManager());
                Preferences.saveOpenNotificationShipFlag(today);
            }
        }
    }

    @Override
    public void onGetMarketInfoSuccess(MarketInfo marketInfo) {
        // A null result keeps the previous address.
        if (marketInfo != null) {
            messageCenterUrl = marketInfo.getMessageCenterUrl();
        }
    }

    @Override
    public String getPageName() {
        // Used as the page name for every analytics event here, and passed to the adapter.
        return "ChildHome";
    }
}
