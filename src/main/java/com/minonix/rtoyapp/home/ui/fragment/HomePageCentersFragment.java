/*
 * Shows the home page content as a 12-column grid of items built by the presenter from
 * HomePageData. The data comes either from the serialized fragment argument or later from
 * refreshAdapter. Adapter callbacks turn clicks into screen launches: banners by their act string,
 * icons to a play page or player, week classes, growth plans and resource lists. Some paths need a
 * baby profile for the current account and otherwise show a confirm dialog leading to the add-baby
 * screen. A main-thread EventBus String event redraws the list, and buildItems needs the presenter
 * attached before setItems runs.
 */
package com.minonix.rtoyapp.home.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.appcommon.util.Toaster;
import com.minonix.rtoyapp.baby.ui.activity.EditBabyInfoActivity;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.HomePageCenterData;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.MinonixImageEntity;
import com.minonix.rtoyapp.bean.homepage.HomepageItem;
import com.minonix.rtoyapp.bean.homepage.HomepageTitleItem;
import com.minonix.rtoyapp.common.base.BaseFragment;
import com.minonix.rtoyapp.common.dialog.CustomDialog;
import com.minonix.rtoyapp.growthplan.ui.activity.GrowthPlanActivity;
import com.minonix.rtoyapp.home.adapter.HomePageCentersAdapter;
import com.minonix.rtoyapp.home.presenter.HomePageCentersFragmentPresenter;
import com.minonix.rtoyapp.home.presenter.HomePageCentersFragmentPresenterImpl;
import com.minonix.rtoyapp.home.ui.view.HomePageCentersFragmentView;
import com.minonix.rtoyapp.jinbaobei.week.WeekClazzActivity;
import com.minonix.rtoyapp.playlist.ui.activity.PlayListActivity;
import com.minonix.rtoyapp.playlist.ui.activity.PlayPageActivity;
import com.minonix.rtoyapp.playlist.ui.other.PlayUtil;
import com.minonix.rtoyapp.resource.ui.activity.AllResourceSelectActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.Util;
import com.minonix.rtoyapp.web.MinonixWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the adapter's click callbacks and the presenter's view calls.
 */
public class HomePageCentersFragment extends BaseFragment implements HomePageCentersAdapter.OnHomePageAdapterCallBack,
        HomePageCentersFragmentView {

    public static final String TAG = "HomePageCentersFragment";
    /**
     * Bundle key for the serialized HomePageData handed over by newInstance.
     */
    private static final String KEY_DATA = "key_data";
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Current page data, replaced by refreshAdapter and read by buildItems.
     */
    private HomePageData data;
    private OnFragmentInteractionListener listener;
    private HomePageCentersFragmentPresenter presenter;
    private HomePageCentersAdapter adapter;
    /**
     * Held only while a prompt exists; its dismiss listener nulls it so the next prompt is built
     * fresh.
     */
    private CustomDialog babyInfoDialog;

    public static HomePageCentersFragment newInstance(HomePageData data) {
        HomePageCentersFragment fragment = new HomePageCentersFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // data stays null when the fragment was created without arguments.
            data = (HomePageData) getArguments().getSerializable(KEY_DATA);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    protected void attachPresenter() {
        presenter = new HomePageCentersFragmentPresenterImpl(getActivity());
        presenter.attachView(this);
    }

    protected void detachPresenter() {
        presenter.detachView();
        presenter = null;
    }

    /**
     * The grid has 12 spans, so week recommendations, icons and bilingual items take 3 (four per
     * row), preferences take 4 (three per row), parents-must-read takes 6 (two per row) and every
     * other type takes the full row. The lookup reads types from the adapter, which is why the
     * adapter is set first and the items are filled last.
     */
    private void setupRecycler() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 12);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new HomePageCentersAdapter(getActivity(), this);
        recycleView.setAdapter(adapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItem(position).getType();
                switch (type) {
                    case HomePageCentersAdapter.TYPE_WEEK_RECOMMEND:
                        return 3;
                    case HomePageCentersAdapter.TYPE_PREFERENCE:
                        return 4;
                    case HomePageCentersAdapter.TYPE_PARENTS_MUST_READ:
                        return 6;
                    case HomePageCentersAdapter.TYPE_ICON:
                    case HomePageCentersAdapter.TYPE_BILINGUAL:
                        return 3;
                    default:
                        return 12;
                }
            }
        });
        setItems();
    }

    public void setItems() {
        // adapter is null before the view is set up and after onDestroy, so calls then do nothing.
        if (adapter != null) {
            adapter.setItems(buildItems());
        }
    }

    public void refreshAdapter(HomePageData homePageData) {
        // New data is dropped when the activity is gone or finishing.
        if (Util.isActivityFinishing(getActivity())) return;
        data = homePageData;
        setItems();
    }

    private List<HomepageItem> buildItems() {
        return presenter.buildItems(data);
    }

    protected int getLayoutResID() {
        return R.layout.fragment_homepage_centers;
    }

    private void showBabyInfoDialog() {
        if (babyInfoDialog == null) {
            babyInfoDialog = new CustomDialog(getActivity());
        }
        // A second prompt is not stacked on a visible one, and nothing is shown for a finishing
        // activity.
        if (!babyInfoDialog.isShowing() && !getActivity().isFinishing()) {
            babyInfoDialog.setTitle(R.string.title_notify);
            babyInfoDialog.setMessage(R.string.has_not_set_babyinfo);
            babyInfoDialog.setConfirm(BaseApplication.mApp.getString(R.string.butn_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming opens the add-baby screen in add mode with no existing baby.
                    onAddBabyInfo();
                }
            });
            babyInfoDialog.setCancel(getActivity().getString(R.string.butn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    babyInfoDialog.dismiss();
                }
            });
            babyInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    babyInfoDialog = null;
                }
            });
            babyInfoDialog.show();
        }

    }

    @Override
    public void onAddBabyInfo() {
        EditBabyInfoActivity.startAddBabyInfoActivity(getActivity(), EditBabyInfoActivity.FLAG_BABY_ADD, null);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the interaction listener so it is not kept after detaching.
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "HomePageCenterFragment onDestroy called...");
        // Nulling the adapter makes setItems and the refresh event do nothing once the fragment is
        // destroyed.
        adapter = null;
    }
    public void onAllClick(HomepageTitleItem t) {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        // Titles with or without a baby, bilingual, stir, best and favourite do nothing here; baby
        // achievement needs a baby profile first; every other title opens the resource list for
        // its id.
        if (t.isHaveBaby() || t.isNotHaveBaby()) {
        } else if (t.isBabyAchievement()) {
            if (AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId()) == null) {
                showBabyInfoDialog();
                return;
            }
        } else if (t.isBilingual() || t.isBabyStir() || t.isBest() || t.isFavorite()) {
        } else {
            AllResourceSelectActivity.launch(getActivity(), t.getId());
        }
    }

    @Override
    public void onIconClick(HomePageCateItem item) {
        if (item == null || Util.isActivityFinishing(getActivity())) {
            return;
        }
        // Resource icons open the play page directly; any other icon records its module id as a
        // string and starts playback through PlayUtil.
        if (item.isResource()) {
            PlayPageActivity.startPlayPageActivity(getActivity(), item.buildHomePageCenterData(), "", false, false, true);
        } else {
            trackModule(item.getMoudleId() + "");
            PlayUtil.startPlayStatus(getActivity(), item.buildHomePageCenterData());
        }
    }

    @Override
    public void onWeekClazzClick(HomePageCateItem item) {
        if (item == null) {
            return;
        }
        WeekClazzActivity.launch(getActivity(), item.buildHomePageCenterData());
    }

    @Override
    public void onAchievementItemClick() {
            if (Util.isActivityFinishing(getActivity())) {
                return;
            }
            // Without a baby profile for the current account, the user is prompted to add one.
            if (AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId()) == null) {
                showBabyInfoDialog();
                return;
            }
    }

    @Override
    public void onBilingualItemClick(HomePageCateItem item) {
        if (Util.isActivityFinishing(getActivity())) {
            return;
        }
        // A locked item only shows a toast.
        if(item.isLocked()){
            Toaster.show("课程未解锁！");
        }
    }

    @Override
    public void onGrowthPlanItemClick(String status) {
        GrowthPlanActivity.launch(getActivity(), status);
    }

    @Override
    public void onOpenBabyStirItemClick(int type) {
    }

    @Override
    public void onPlayBabyStirItemClick(List<HomePageCateItem> items, String thumb) {
        ArrayList<MinonixImageEntity> images = new ArrayList<MinonixImageEntity>();
        for (HomePageCateItem homePageCateItem : items) {
            // Only items of type 0 or 1 become image entries, each tagged with category 2.
            if (homePageCateItem != null && (homePageCateItem.getType() == 0 || homePageCateItem.getType() == 1)) {
                MinonixImageEntity minonixImageEntity = new MinonixImageEntity();
                minonixImageEntity.setId(homePageCateItem.getId());
                minonixImageEntity.setThumb(homePageCateItem.getPreview());
                minonixImageEntity.setContent(homePageCateItem.getSrc());
                minonixImageEntity.setIsVideo(homePageCateItem.isBabyVideo());
                minonixImageEntity.setCategory(2);
                images.add(minonixImageEntity);
            }
        }

        // index is the first image whose thumb equals thumb ignoring case, so thumbs a, b, c with
        // thumb B give 1; with no match it stays 0.
        int index = 0;
        for (int i = 0; i < images.size(); i++) {
            if (!thumb.equalsIgnoreCase(images.get(i).getThumb())) {
                continue;
            } else {
                index = i;
                break;
            }
        }
        if (images != null && images.size() > 0) {
            int totalCount = images.size();

        }
    }

    @Override
    public void onBannerClick(HomePageCateItem bannerData) {
        // An act of tag opens a play list, and a content that does not parse leaves the id unset
        // but still launches. url opens the content in a web view. module opens the resource list
        // only when the content parses. res opens the play page. Any other act does nothing.
        if (TextUtils.equals(bannerData.getAct(), "tag")) {
            HomePageCenterData tag = new HomePageCenterData();
            tag.setAct(bannerData.getAct());
            try {
                tag.setId(Integer.parseInt(bannerData.getContent()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            PlayListActivity.launch(getActivity(), tag);
        } else if (TextUtils.equals(bannerData.getAct(), "url")) {
            MinonixWebViewActivity.launch(getActivity(), bannerData.getContent());
        } else if (TextUtils.equals(bannerData.getAct(), "module")) {
            try {
                AllResourceSelectActivity.launch(getActivity(), Integer.parseInt(bannerData.getContent()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(bannerData.getAct(), "res")) {
            PlayPageActivity.startPlayPageActivity(getActivity(), bannerData.buildHomePageCenterData(), "", false, false, true);
        }
    }

    @Override
    public void onResourceItemClick() {
    }

    /**
     * @param message refresh event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        // Any String posted on the bus redraws all rows with the data they already have.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollTop() {
        // Animated scroll back to the first item.
        recycleView.smoothScrollToPosition(0);
    }

    private void trackModule(String moduleId) {
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
