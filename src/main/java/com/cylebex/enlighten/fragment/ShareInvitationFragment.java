/*
 * Shows a swipeable row of share posters for one share type and sends the chosen poster to WeChat.
 * The presenter fetch returns through getShareInvitationInfoSuccess. That method stores the info
 * and sets hasItems, hasLessonShare and hasMrcShare. It then computes pageCount and builds the
 * pager. PosterPagerAdapter uses those same flags to choose a poster adapter for each position,
 * and share() uses them to find that adapter again for the current page. The fetch runs when the
 * view is created for page 0 or a visible page; other pages fetch on first visibility. The
 * fragment is registered on EventBus from onAttach to onDetach.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.fragment.base.BaseFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.common.ShareInvitationActivity;
import com.cylebex.enlighten.adapter.CommonPosterAdapter;
import com.cylebex.enlighten.adapter.CustomMePosterAdapter;
import com.cylebex.enlighten.adapter.PunchPosterMrcAdapter;
import com.cylebex.enlighten.adapter.SharePosterMeAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.bean.Barrage;
import com.cylebex.enlighten.bean.CourseMainInfo;
import com.cylebex.enlighten.bean.LessonInfo;
import com.cylebex.enlighten.bean.LessonMainInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.bean.ShareRelatedInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.mvp.contract.GetShareInvitationInfoContract;
import com.cylebex.enlighten.mvp.presenter.GetShareInvitationInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;
import com.cylebex.enlighten.util.DurationReporter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.IndicatorLayout;
import com.cylebex.enlighten.view.ZoomOutPageTransformer;
import com.cylebex.enlighten.view.bulletinview.adapter.SimpleBulletinAdapter;
import com.cylebex.enlighten.view.bulletinview.view.BulletinView;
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
 * Presenter callbacks arrive through the GetShareInvitationInfoContract.View methods;
 * getShareInvitationInfoSuccess is the one that builds the UI.
 */
public class ShareInvitationFragment extends BaseFragment implements GetShareInvitationInfoContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    IndicatorLayout indicatorLayout;
    @BindView(R.id.ll_share_container)
    LinearLayout llShareContainer;
    @BindView(R.id.ll_bottom_view)
    LinearLayout llBottomView;
    @BindView(R.id.tv_invite_share_tip)
    TextView shareTip;
    @BindView(R.id.tv_invite_share_tip1)
    TextView shareTip2;

    @BindView(R.id.tv_session)
    TextView tvSession;
    @BindView(R.id.tv_circle)
    TextView tvCircle;

    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;

    private Unbinder unbinder;
    private View contentView2;
    private ShareInvitationInfo shareInvitationInfo;
    /**
     * Number of pager pages. With items it is the item count. Otherwise it is the fileList size,
     * plus one for the custom cover page when extra covers exist, plus one each for the lesson and
     * mrc pages.
     */
    private int pageCount = 0;
    /**
     * Ratio of the on-screen poster width to a 375dp design width. It is handed to every poster
     * adapter.
     */
    private float posterScale;
    private int posterWidth;
    private int posterHeight;

    private SharePosterMeAdapter sharePosterMeAdapter;
    private PunchPosterMrcAdapter punchPosterMrcAdapter;

    private CustomMePosterAdapter customMePosterAdapter;
    /**
     * Common poster adapters, appended as pages are instantiated. onPageSelected and share() look
     * them up by index.
     */
    private List<CommonPosterAdapter> posterAdapters = new ArrayList<>();

    @Inject
    GetShareInvitationInfoPresenter shareInvitationInfoPresenter;
    @Inject
    UbPresenter ubPresenter;

    private String shareType;
    /**
     * This fragment's page index inside ShareInvitationActivity, or -1 when the argument is
     * absent. It tags loaded/guide reports and filters bus events.
     */
    private int invitationPos;
    /**
     * True when the server returned items. Each page is then one item, and its bottom text and
     * barrage follow the selected page.
     */
    private boolean hasItems = false;
    private boolean hasHeader;
    private IWXAPI wxApi;
    boolean isGiveVip;
    private ShareRelatedInfo shareRelatedInfo;
    /**
     * Set only for type "me" when the response holds a first lesson. It adds one lesson poster
     * page.
     */
    boolean hasLessonShare;
    private boolean isAllInvite;

    /**
     * Set only for type "mrc" when a stored book exists and the total count is positive. It adds
     * one page.
     */
    boolean hasMrcShare;
    private MrcBookItem mrcBookItem;
    private boolean isMrc;
    private String source;


    /**
     * Registered here and unregistered in onDetach, so events reach the fragment even while its
     * view is destroyed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View getContentView(@NonNull LayoutInflater inflater,
                                  @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        shareType = bundle.getString("share_type");
        invitationPos = bundle.getInt("invitation_pos", -1);
        hasHeader = bundle.getBoolean("has_header");
        // Space left for the poster is the screen height minus the status bar and a fixed dp block
        // (364dp with header, 318dp without). At 3 px per dp, a 2000px screen with an 80px status
        // bar and a header leaves 1920 - 1092 = 828px.
        int screenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();
        int bottomHeight = (hasHeader ? 46 : 0) + 318;
        posterHeight = screenHeight - ScreenUtils.dp2px(bottomHeight);
        isAllInvite = bundle.getBoolean("is_all_invite", false);
        source = bundle.getString("source");
        contentView2 = inflater.inflate(R.layout.fragment_share_invitation, container, false);
        this.unbinder = ButterKnife.bind(this, contentView2);
        // Injection must come before attachView and the fetch below, which both use the injected
        // presenter.
        MainApplication.getInstance().getBaseComponent().inject(this);
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        //将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //赠好友
        isGiveVip = TextUtils.equals("meGiveVip", shareType);
        isMrc = TextUtils.equals("mrc", shareType);
        shareInvitationInfoPresenter.attachView(this);
        // Tells the host this page is not loaded yet; setupViewPager reports true once posters
        // exist.
        notifyPageLoaded(false);
        // Page 0, or a page already shown, fetches right away. Other pages fetch the first time they
        // become visible, in setUserVisibleHint.
        if (invitationPos == 0 || getUserVisibleHint()) {
            showLoading();
            addRequest(shareInvitationInfoPresenter.getShareInvitationInfo(shareType));
        }
        return contentView2;
    }

    /**
     * Name used as the analytics page in every eventUb call and passed to CustomMePosterAdapter.
     * isAllInvite wins over the type, and any type not listed falls back to "AllInvitePreview".
     */
    @Override
    public String getPageName() {
        String result = "AllInvitePreview";
        if (isAllInvite) {
            result = "AllInvitePreview";
        } else if ("me".equals(shareType)) {
            result = "MusicInvitePreview";
        } else if ("rc".equals(shareType)) {
            result = "ReadInvitePreview";
        } else if ("cm".equals(shareType)) {
            result = "ClassicInvitePreview";
        } else if ("so".equals(shareType)) {
            result = "StickoInvitePreview";
        } else if ("meGiveVip".equals(shareType)) {
            result = "SendVIPPreview";
        } else if (TextUtils.equals("mgf", shareType)) {
            result = "MagInvitePreview";
        } else if (TextUtils.equals("mrc", shareType)) {
            result = "NReadInvitePoster";
        }
        return result;
    }

    /**
     * The lesson page sits at 0 when there are no files and at 1 otherwise. With three files the
     * pages are file 0, lesson, file 1, file 2. shareInvitationInfo is read only when
     * hasLessonShare is set, which happens after the info is stored.
     */
    private boolean isLessonPage(int position) {
        if (hasLessonShare && (shareInvitationInfo.fileList == null || shareInvitationInfo.fileList.size() == 0) && position == 0) {
            return true;
        } else return hasLessonShare && shareInvitationInfo.fileList != null && shareInvitationInfo.fileList.size() > 0 && position == 1;
    }

    /**
     * Same placement rule as isLessonPage, for the mrc reading poster.
     */
    private boolean isMrcPage(int position) {
        if (hasMrcShare && (shareInvitationInfo.fileList == null || shareInvitationInfo.fileList.isEmpty()) && position == 0) {
            return true;
        } else return hasMrcShare && shareInvitationInfo.fileList != null && !shareInvitationInfo.fileList.isEmpty() && position == 1;
    }

    @OnClick({R.id.tv_session})
    public void shareWithSession() {
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick({R.id.tv_circle})
    public void shareWithCircle() {
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    /**
     * With no info or no files it returns before any logging or sharing.
     */
    private void share(ShareUtils.SHARE_TYPE shareType) {
        if (shareInvitationInfo == null || (shareInvitationInfo.fileList == null || shareInvitationInfo.fileList.isEmpty())) {
            return;
        }
        if ("me".equals(this.shareType)) {
            ubPresenter.ubRecord("invite", "me_lesson");
        } else if ("rc".equals(this.shareType)) {
            ubPresenter.ubRecord("invite_rc", "rc_lesson");
        } else if ("cm".equals(this.shareType)) {
            ubPresenter.ubRecord("invite_cm", "cm_lesson");
        } else if ("so".equals(this.shareType)) {
            ubPresenter.ubRecord("invite_so", "so_lesson");
        } else if ("meGiveVip".equals(this.shareType)) {

        }
        // This is the current page index, not a count. It is logged as PosterNum.
        int posterCount = viewPager.getCurrentItem();

        Bitmap bitmap = null;
        int photoCount = 0;
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        // The order matches instantiateItem, so each page finds the adapter that built it.
        if (isLessonPage(posterCount) && sharePosterMeAdapter != null) {
            bitmap = sharePosterMeAdapter.generateSharePoster();
        } else if (isMrcPage(posterCount) && punchPosterMrcAdapter != null) {
            bitmap = punchPosterMrcAdapter.generateSharePoster();
        } else if (hasItems || posterCount < shareInvitationInfo.fileList.size() + ((hasLessonShare || hasMrcShare) ? 1 : 0)) {
            int realPosterCount = (hasLessonShare || hasMrcShare) && posterCount != 0 ? (posterCount - 1) : posterCount;
            bitmap = posterAdapters.get(realPosterCount).generatePoster();
        } else {
            if (customMePosterAdapter != null) {
                bitmap = customMePosterAdapter.generatePoster();
                // PhotoNum stays 0 unless the custom poster is shared.
                photoCount = customMePosterAdapter.getImageCount();
            }
        }
        // keys and values are parallel lists appended in pairs. "Sku" is added before its value is
        // computed below.
        keys.add("Status");
        values.add(bitmap != null ? "Succeed" : "Failed");
        if (source != null) {
            keys.add("Source");
            values.add(source);
        }
        // Give-VIP shares log only Status and Source.
        if (!isGiveVip) {
            keys.add("PosterNum");
            values.add(String.valueOf(posterCount));
            keys.add("PhotoNum");
            values.add(String.valueOf(photoCount));
            keys.add("Sku");
            String sku = "";
            if ("me".equals(this.shareType)) {
                sku = "Music";
            } else if ("rc".equals(this.shareType)) {
                sku = "Read";
            } else if ("cm".equals(this.shareType)) {
                sku = "Classical";
            } else if ("so".equals(this.shareType)) {
                sku = "StickO";
            } else if ("meGiveVip".equals(this.shareType)) {
                sku = "";
            } else if (TextUtils.equals("mgf", this.shareType)) {
                sku = "Mag";
            } else if (TextUtils.equals("mrc", this.shareType)) {
                sku = this.shareType;
            }
            values.add(sku);

            if (TextUtils.equals("mrc", this.shareType)) {
                keys.add("EventStatus");
                values.add(DurationReporter.getInstance().isActiveUser() ? "In" : "Out");
            }
        }
        // The click is logged even when no bitmap was rendered; Status then reads "Failed".
        switch (shareType) {
            case WECHAT_SESSION:
                // mgf and mrc log "ClickWeChat"; every other type logs "ClickWechat".
                BuryDataManager.getInstance().eventUb(getPageName(), !TextUtils.equals
                                ("mgf", this.shareType) && !TextUtils.equals("mrc", this.shareType) ? "ClickWechat" :
                                "ClickWeChat",
                        keys, values);
                break;
            case WECHAT_TIMELINE:
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickMoments", keys, values);
                break;
        }
        if (bitmap == null) return;
        ShareUtils.share(shareType, wxApi, bitmap);
    }

    /**
     * A null info returns before any state changes. The `type` argument, not the shareType field,
     * selects the lesson or mrc extra page.
     */
    @Override
    public void getShareInvitationInfoSuccess(ShareInvitationInfo info, String type) {
        if (info == null) {
            return;
        }
        shareInvitationInfo = info;
        // The items path skips the shared bottom text and barrage; bindItemBottom sets them per
        // item in setupViewPager and onPageSelected.
        if (this.shareInvitationInfo.items != null && this.shareInvitationInfo.items.size() > 0) {
            hasItems = true;
            pageCount = this.shareInvitationInfo.items.size();
        } else {
            // A non-empty extra cover list adds the custom poster page after the files. With a
            // null fileList it is the only base page.
            if (info.extra != null && info.extra.cover.size() > 0) {
                pageCount = this.shareInvitationInfo.fileList == null ? 1 :
                        this.shareInvitationInfo.fileList.size() + 1;
            } else {
                pageCount = this.shareInvitationInfo.fileList == null ? 0 : this.shareInvitationInfo.fileList.size();
            }
            setBottomShare();
            bindInfoBarrage(info);
        }
        // A single give-VIP page needs no dot indicator.
        if (pageCount == 1 && isGiveVip) {
            indicatorLayout.setVisibility(View.GONE);
        }

        if (TextUtils.equals("me", type)) {
            // A lesson page is built only when the whole chain exists down to the first lesson of
            // the first course.
            if (shareInvitationInfo.second != null && shareInvitationInfo.second.shareInfo != null
                    && shareInvitationInfo.second.lessonInfo != null && shareInvitationInfo.second.lessonInfo
                    .list != null && shareInvitationInfo.second.lessonInfo.list.size() > 0 &&
                    shareInvitationInfo.second.lessonInfo.list.get(0).lessons != null && shareInvitationInfo.second
                    .lessonInfo.list.get(0).lessons.size() > 0) {
                LessonMainInfo lessonMainInfo = shareInvitationInfo.second.lessonInfo;
                CourseMainInfo courseMainInfo = lessonMainInfo.list.get(0);
                LessonInfo lessonInfo = courseMainInfo.lessons.get(0);
                if (lessonInfo != null) {
                    hasLessonShare = true;
                    shareRelatedInfo = new ShareRelatedInfo();
                    shareRelatedInfo.lessonShareInfo = shareInvitationInfo.second.shareInfo;
                    shareRelatedInfo.musicTag = courseMainInfo.themeName;
                    shareRelatedInfo.zhName = lessonInfo.zhName;
                    shareRelatedInfo.songBg = lessonInfo.musicCover;
                    shareRelatedInfo.songNo = lessonInfo.day;
                    shareRelatedInfo.songName = lessonInfo.lessonName;
                    shareRelatedInfo.imgTagUrl = lessonInfo.icon;
                    shareRelatedInfo.shareDay = lessonMainInfo.shareDay;
                    shareRelatedInfo.cardTotal = lessonMainInfo.cardTotal;
                    shareRelatedInfo.lessonTotal = lessonMainInfo.lessonTotal;
                    shareRelatedInfo.qrcodeUrl = shareInvitationInfo.inviteQrCode;

                    // The lesson details are also stored in Preferences.
                    Preferences.refreshRelatedInfo(shareRelatedInfo);
                }
            }
        } else if (TextUtils.equals("mrc", type)) {
            // The last mrc book comes from Preferences, not from this response.
            mrcBookItem = Preferences.getLastMrcBookItemInfo();
            if (mrcBookItem != null && DurationReporter.getInstance().getTotalCountMrc() > 0) {
                hasMrcShare = true;
            }
        }
        // These increments must run before setupViewPager: getCount reads pageCount, and the page
        // lookups read these flags.
        if (hasLessonShare) {
            pageCount++;
        }
        if (hasMrcShare) {
            pageCount++;
        }
        // The guide is updated now that inviteMan is known. If the fragment is detached,
        // updateGuide does nothing.
        updateGuide();
        setupViewPager();
    }

    private void setupViewPager() {
        hideLoading();
        indicatorLayout.create(pageCount, R.drawable.dot_orange_6, R.drawable.dot_white_6, 5);
        // Poster width keeps a 375:563 ratio to its height. An 828px height gives 551px. At 3 px
        // per dp, posterScale is then 551 / 1125 ≈ 0.49.
        posterWidth = (int) (1f * posterHeight * 375 / 563);
        posterScale = posterWidth / (ScreenUtils.dp2px(375.0F) * 1f);
        // The padding centres one poster and lets its neighbours show. A 1080px screen gives (1080
        // - 551.5) / 2 = 264px on each side.
        int margin = (int) ((ScreenUtils.getScreenWidth() - 1f * posterHeight * 375 / 563) / 2);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = posterHeight;
        viewPager.setLayoutParams(params);
        PosterPagerAdapter adapter = new PosterPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setPadding(margin, 0, margin, 0);
        // Keeps every page instantiated, so each adapter is created once and stays in reach of
        // share().
        viewPager.setOffscreenPageLimit(pageCount - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicatorLayout.setCurrent(position);
                // With items, the bottom text and barrage switch to the selected page's item.
                if (hasItems) {
                    CommonPosterAdapter posterAdapter = posterAdapters.get(position);
                    if (posterAdapter != null) {
                        ShareInvitationInfo.Item item = posterAdapter.getItem();
                        bindItemBottom(item);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
        llShareContainer.setVisibility(View.VISIBLE);
        // The first item's bottom is bound directly here.
        if (hasItems) {
            ShareInvitationInfo.Item item = shareInvitationInfo.items.get(0);
            bindItemBottom(item);
        }
        notifyPageLoaded(true);
    }

    private void setBottomShare() {
        setBottomShareText(shareInvitationInfo.bottomShareTitle, shareInvitationInfo.bottomShareDes);
    }

    /**
     * An empty title or description leaves that TextView as it was. The colours and background are
     * always reset, dark for give-VIP and light otherwise.
     */
    private void setBottomShareText(String shareTitle, String shareDes) {
        if (!TextUtils.isEmpty(shareTitle)) {
            shareTip.setText(shareTitle);
            shareTip.setVisibility(View.VISIBLE);
            shareTip.setTextColor(Util.parseColor(isGiveVip ? "#ffffff" : "#333333"));
        }
        if (!TextUtils.isEmpty(shareDes)) {
            shareTip2.setText(shareDes);
            shareTip2.setVisibility(View.VISIBLE);
        }
        llBottomView.setBackgroundResource(isGiveVip ? R.drawable.bg_share_dark : R.drawable.bg_share_white);
        tvSession.setTextColor(Util.parseColor(isGiveVip ? "#ffffff" : "#99333333"));
        tvCircle.setTextColor(Util.parseColor(isGiveVip ? "#ffffff" : "#99333333"));
    }

    private void bindInfoBarrage(ShareInvitationInfo info) {
        showBarrage(info.barrage);
    }

    /**
     * The adapter is built from the view and the list, and no reference is kept.
     */
    private void showBarrage(List<Barrage> barrages) {
        new SimpleBulletinAdapter(getContext(), bulletinView, barrages);
    }

    private void bindItemBottom(ShareInvitationInfo.Item item) {
        if (item != null) {
            setBottomShareText(item.bottomShareTitle, item.bottomShareDes);
            showBarrage(item.barrage);
        }
    }

    /**
     * Reports the state with invitationPos so the host can track each page. The cast requires the
     * host to be ShareInvitationActivity.
     */
    private void notifyPageLoaded(boolean loaded) {
        ShareInvitationActivity activity = (ShareInvitationActivity) getActivity();
        activity.isPageLoaded(loaded, invitationPos);
    }

    /**
     * Results go only to the custom poster adapter, when it exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (customMePosterAdapter != null) {
            customMePosterAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 28: poster info clicked, 7: back to home page
        if (event.type == 28) {
            // Every fragment on the bus gets each event; only the one whose position matches logs
            // the event and follows the inviteMan scheme.
            if (event.pos == invitationPos) {
                String eventAction;
                if (isGiveVip) {
                    eventAction = "ClickInfo";
                } else {
                    if (TextUtils.equals("mrc", shareType)) {
                        eventAction = "ClickIntro";
                    } else {
                        eventAction = "ClickInviteInfo";
                    }
                }
                if (source == null) {
                    BuryDataManager.getInstance().eventUb(getPageName(), eventAction);
                } else {
                    BuryDataManager.getInstance().eventUb(getPageName(), eventAction, "Source", source);
                }
                SchemeJumpUtil.dealSchemeJump(getActivity(), shareInvitationInfo.inviteMan);
            }
        } else if (event.type == 7) {
            ShareInvitationActivity activity = (ShareInvitationActivity) getActivity();
            // Only the fragment on the host's current page finishes it, so one event gives at most
            // one finish call.
            if (activity != null && !activity.isFinishing() && activity.isCurrentPage(invitationPos)) {
                activity.finish();
            }
        }
    }

    /**
     * This can be called before the view exists or before injection, so the later steps check
     * bulletinView and the presenter for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateGuide();
        if (isVisibleToUser) {
            if (bulletinView != null) {
                bulletinView.startFlipping();
            }
            if (shareInvitationInfo == null) {
                // The null check on shareInvitationInfo means the lazy fetch runs only until data
                // arrives, so a failed fetch is retried. The presenter check covers calls that come
                // before injection.
                if (shareInvitationInfoPresenter != null) {
                    showLoading();
                    addRequest(shareInvitationInfoPresenter.getShareInvitationInfo(shareType));
                }
            }
        } else {
            if (bulletinView != null) {
                bulletinView.stopFlipping();
            }
        }
    }

    /**
     * onStop and onResume pair stopFlipping and startFlipping around the visible lifetime.
     */
    @Override
    public void onStop() {
        bulletinView.stopFlipping();
        super.onStop();
    }

    @Override
    public void onResume() {
        bulletinView.startFlipping();
        super.onResume();
    }

    /**
     * Shows the guide only when inviteMan is non-empty. It does nothing before data arrives or
     * when the fragment is detached.
     */
    private void updateGuide() {
        if (shareInvitationInfo != null) {
            ShareInvitationActivity activity = (ShareInvitationActivity) getActivity();
            if (activity == null) {
                return;
            }
            activity.showGuide(!TextUtils.isEmpty(shareInvitationInfo.inviteMan), invitationPos);
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Adapters are released before the views are unbound. When a custom adapter exists, it is
     * destroyed and the save directory emptied; otherwise each common adapter is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (customMePosterAdapter != null) {
            customMePosterAdapter.destory();
            clearSaveDir();
        } else if (posterAdapters != null && posterAdapters.size() > 0) {
            for (CommonPosterAdapter adapter : posterAdapters) {
                adapter.destroy();
            }
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Runs on a new thread so file deletion stays off the main thread. It deletes only the
     * directory's direct children and ignores each delete result.
     */
    private void clearSaveDir() {
        new Thread(() -> {
            File dir = new File(GlobalConstants.SAVE_DIR);
            if (!dir.exists() || !dir.isDirectory()) return;
            File[] files = dir.listFiles();
            for (File file : files) {
                file.delete();
            }
        }).start();
    }

    /**
     * Builds each page on demand from the fragment's fields. The check order is items, lesson,
     * mrc, custom cover, then common file poster.
     */
    class PosterPagerAdapter extends PagerAdapter {
        private PosterPagerAdapter() {
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            if (hasItems) {
                CommonPosterAdapter posterAdapter = new CommonPosterAdapter(getLayoutInflater(),
                        container, shareInvitationInfo.items.get(position), posterScale, shareType);
                posterAdapters.add(posterAdapter);
                view = posterAdapter.getView();
            } else if (isLessonPage(position)) {
                sharePosterMeAdapter = new SharePosterMeAdapter(getContext(), null, posterScale,
                        shareRelatedInfo);
                view = sharePosterMeAdapter.getView();
            } else if (isMrcPage(position)) {
                punchPosterMrcAdapter = new PunchPosterMrcAdapter(getContext(), null, posterScale,
                        mrcBookItem, shareInvitationInfo, "" + DurationReporter.getInstance().getTotalCountMrc());
                view = punchPosterMrcAdapter.getView();
            } else if (shareInvitationInfo.fileList == null || position >= shareInvitationInfo.fileList.size() && !(hasLessonShare && position ==
                    shareInvitationInfo.fileList.size()) && !(hasMrcShare && position == shareInvitationInfo
                    .fileList.size())) {
                customMePosterAdapter = new CustomMePosterAdapter(getActivity(), ShareInvitationFragment.this,
                        shareInvitationInfo, posterScale, getPageName());
                view = customMePosterAdapter.getView();
            } else {
                // Positions after the lesson/mrc slot shift down by one into fileList.
                int realPos = (hasLessonShare || hasMrcShare) && position != 0 ? position - 1 : position;
                CommonPosterAdapter posterAdapter = new CommonPosterAdapter(getLayoutInflater(),
                        container, realPos, posterScale, shareInvitationInfo, shareType);
                posterAdapters.add(posterAdapter);
                view = posterAdapter.getView();
            }
            container.addView(view, 0);
            return view;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every page be rebuilt whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are their own key objects, since instantiateItem returns the view itself.
            return view == object;
        }
    }

}
