/*
 * Shows the toy gallery page as a two-column staggered list whose rows come from
 * ToyGalleryAdapter, with spacing from ToyGalleryDecoration and data from ToyGalleryPresenter.
 * initView connects the adapter's callbacks to the presenter and decoration, then requests the
 * banner and the gallery detail. The presenter answers through the ToyGalleryContract.View
 * methods, which pass the data to the adapter. The gallery response also supplies the vip flag and
 * preLink that each later VIP lock dialog reuses. Back presses and an EventBus message control the
 * adapter's video player, and onDestroy unregisters from EventBus and releases that player.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.ToyGalleryContract;
import com.cylebex.enlighten.mvp.presenter.ToyGalleryPresenter;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.view.ToyGalleryResp;
import com.cylebex.enlighten.view.vip.VipLockDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToyGalleryActivity extends BaseActivity implements ToyGalleryAdapter.OnClickLessonListener,
        ToyGalleryContract.View {

    @BindView(R.id.contentRv)
    RecyclerView mContentRv;
    @BindView(R.id.titleCl)
    ConstraintLayout titleCl;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    private StaggeredGridLayoutManager layoutManager;
    private ToyGalleryDecoration decoration;
    private ToyGalleryAdapter adapter;
    private ToyGalleryPresenter presenter;

    /**
     * Cached from the gallery detail response; until that arrives, dialogs opened through
     * showVipLock receive false here and null for preLink.
     */
    private boolean vip;
    private String preLink;

    /**
     * Does nothing for a null context; no extras are passed, so the page loads all its data
     * itself.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ToyGalleryActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toy_gallery);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // A transparent status bar lets content draw beneath it, and adjustTitleBar makes up for
        // that.
        SystemUtils.setStatusBarFullTransparent(this);
        adjustTitleBar();

        // Registered here and unregistered in onDestroy so that onMessageEvent can pause playback
        // while the page is alive.
        EventBus.getDefault().register(this);

        presenter = new ToyGalleryPresenter();
        presenter.attachView(this);

        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mContentRv.setLayoutManager(layoutManager);
        adapter = new ToyGalleryAdapter(this, getPageName());
        // Each load-more request goes through the presenter, and its answer comes back in
        // getToyBuyershowSuccess.
        adapter.setOnLoadMoreListener((tabId, page) ->
                addRequest(presenter.getToyBuyershow(tabId, page)));
        // The lambda reads the decoration field only when it is called, so assigning decoration a
        // few lines below still works.
        adapter.setOnLessonCountChangedListener(count -> decoration.setLessonCount(count));
        adapter.setOnLessonClickListener(this);
        mContentRv.setAdapter(adapter);
        decoration = new ToyGalleryDecoration();
        mContentRv.addItemDecoration(decoration);

        // Both requests are added through addRequest and answered independently, in
        // getBannerSuccess and getToyGallerySuccess.
        addRequest(presenter.getBanner());
        addRequest(presenter.getToyGalleryDetail());
    }

    /**
     * Pads the title content down by the status bar height and grows the title container by the
     * same amount, so its original area stays visible below the transparent bar; for example, a 48
     * px bar with a 24 px status bar becomes 72 px tall with 24 px of top padding.
     */
    private void adjustTitleBar() {
        int statusHeight = ScreenUtils.getStatusBarHeight();
        flTitle.setPadding(0, statusHeight, 0, 0);
        ViewGroup.LayoutParams params = titleCl.getLayoutParams();
        params.height += statusHeight;
        titleCl.setLayoutParams(params);
        titleCl.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void getToyGallerySuccess(ToyGalleryResp toyGalleryResp) {
        // The tab chosen by getRightAgeTab starts out selected, and both the decoration and the
        // adapter are given that same tab's lesson count.
        int index = KtxKt.getRightAgeTab(toyGalleryResp);
        ToyGalleryResp.Tab tab = toyGalleryResp.albums.get(index);
        int toyCount = tab.commonContents == null ? 0 : tab.commonContents.size();
        decoration.setLessonCount(toyCount);
        adapter.setupToyGalleryData(toyGalleryResp, index);

        preLink = toyGalleryResp.preLink;
        vip = toyGalleryResp.isVip;
        // The lock dialog is shown once on load for the first lesson's vipLevel, with no listener,
        // so nothing reacts to its outcome; a tab without lessons shows no dialog.
        if (toyCount > 0) {
            showVipLock(tab.commonContents.get(0).vipLevel, null);
        }
    }

    /**
     * Any nonzero vipLevel is passed as true; the dialog also receives the cached vip and preLink,
     * which are set only after getToyGallerySuccess has run.
     */
    private void showVipLock(int vipLevel, VipLockDialog.VipLockListener listener) {
        VipLockDialog.show(getSupportFragmentManager(),
                vipLevel != 0, vip, preLink, "", listener, getPageName(), "");
    }

    @Override
    public void getToyBuyershowSuccess(ToyGalleryResp.Buyershow buyershow) {
        adapter.addBuyershowData(buyershow);
    }

    @Override
    public void getBannerSuccess(List<HomeVipGalleryBannerInfo> banners) {
        // An empty banner list adds no banner row and logs nothing.
        if (KtxKt.isNotEmpty(banners)) {
            adapter.setupBannerData(banners);
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowBanner");
        }
    }

    @Override
    public void onBackPressed() {
        // When the player reports display model 1, the back press only leaves full screen and the
        // activity stays open; otherwise normal back handling runs.
        if (adapter.getVideoView() != null && adapter.getVideoView().getPlayer() != null) {
            // display model 1: player is in full screen
            if (adapter.getVideoView().getPlayer().getDisplayModel() == 1) {
                adapter.getVideoView().getPlayer().toggleFullScreen();
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Delivered on the main thread; only events of type 66666 with playWhenReady set pause a
     * playing video, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 66666
                && event.playWhenReady && adapter != null) {
            if (adapter.getVideoView() != null && adapter.getVideoView().getPlayer() != null
                    && adapter.getVideoView().getPlayer().isPlaying()) {
                adapter.getVideoView().getPlayer().pause();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so that no further event reaches onMessageEvent during teardown; the
        // player is released afterwards if one exists.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        if (adapter.getVideoView() != null && adapter.getVideoView().getPlayer() != null) {
            adapter.getVideoView().getPlayer().release();
        }
    }

    @Override
    public String getPageName() {
        // This name tags the analytics events from this page and from the adapter, and it is also
        // passed to the lock dialog.
        return "ToyHall";
    }

    @Override
    public void onClickLesson(ToyGalleryResp.ToyLesson lesson) {
        // The video detail opens only when the dialog reports an unlock; the click event pairs
        // Name with the title and TabName with the lesson's age, matched by list position.
        showVipLock(lesson.vipLevel, unlock -> {
            if (unlock) {
                List<String> paramName = new ArrayList<>();
                List<String> paramData = new ArrayList<>();
                paramName.add("Name");
                paramName.add("TabName");
                paramData.add(lesson.title);
                paramData.add(lesson.age);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo",
                        paramName, paramData);
                ContentVideoDetailActivity.start(this, "", lesson._id);
            }
        });
    }
}
