/*
 * Loads home-page modules through ResourceManager and reshapes the module list in place before
 * passing it to the view. On success the steps run in a fixed order: the first week-recommend
 * module moves to the front, then the first week-class module is removed once baby info is
 * available. Last, the module at index 0 is checked and is either replaced by or preceded by a
 * fresh baby-info module. Every step edits the same list from the response, so later steps see the
 * earlier changes.
 */
package com.minonix.rtoyapp.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.HomePageMoudles;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.home.ui.view.HomePageView;
import com.minonix.rtoyapp.model.data.BabyInfoData;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.sdk.resource.ResourceManager;

import java.util.List;

public class HomePagePresenterImpl extends BasePresenter<HomePageView> implements HomePagePresenter {

    private ResourceManager resourceManager;

    public HomePagePresenterImpl(Context context) {
        resourceManager = new ResourceManager(context);
    }

    @Override
    public void getHomePageData(int modelType) {
        resourceManager.getCategoryList(modelType, new CommonResultListener<HomePageData>() {
            @Override
            public void onResultSuccess(HomePageData data) {
                // The view is checked before the data, so a detached view drops the result without
                // notice. A null result with an attached view is also dropped, and the view is
                // told neither success nor error.
                if (null == getActivityView()) {
                    return;
                }
                if (null == data) {
                    return;
                }
                moveWeekRecommendToTop(data);
                // Baby info is read once for the current master and shared by both later steps;
                // removeWeekClassModule also writes the week-class category into this same object.
                BabyInfoData babyInfoData = AccountUtil.getCurrentBabyInfoData(AccountUtil.getCurrentMasterId());
                removeWeekClassModule(data, babyInfoData);
                isRefreshBabyInfo(data, babyInfoData);
                getActivityView().getHomePageDataSuccess(data);
            }

            @Override
            public void onResultFailed(int errCode) {
                if (null == getActivityView()) {
                    return;
                }
                getActivityView().getHomePageDataError(errCode);
            }
        });
    }

    /**
     * 移除每周课程模块，并把它的第一个分类存到宝宝信息里
     */
    private void removeWeekClassModule(HomePageData data, BabyInfoData babyInfoData) {
        // Nothing is removed without baby info, so the week-class module then stays in the list
        // shown by the view.
        if (null == babyInfoData || null == data || null == data.getModules() || data.getModules().isEmpty()) {
            return;
        }
        List<HomePageMoudles> moudles = data.getModules();
        for (int i = 0; i < moudles.size(); i++) {
            HomePageMoudles moudle = moudles.get(i);
            if (null != moudle && moudle.isWeekClass()) {
                if (null != moudle.getCategories() && !moudle.getCategories().isEmpty()) {
                    // Only the first category is kept, and an empty or null category list still
                    // lets the module be removed.
                    babyInfoData.setWeekClass(moudle.getCategories().get(0));
                }
                // Returning right after the removal keeps the index loop valid and limits the
                // change to the first week-class module.
                data.getModules().remove(i);
                return;
            }
        }
    }

    /**
     * 将每周推荐带到前面
     */
    private void moveWeekRecommendToTop(HomePageData data) {
        if (null == data || null == data.getModules() || data.getModules().isEmpty()) {
            return;
        }
        List<HomePageMoudles> modules = data.getModules();
        for (int i = 0; i < modules.size(); i++) {
            HomePageMoudles moudle = modules.get(i);
            if (null != moudle && moudle.isWeekRecommend()) {
                // Removing by object and re-inserting at 0 moves only the first week-recommend
                // module; for example, modules [A, W, B] become [W, A, B].
                modules.remove(moudle);
                modules.add(0, moudle);
                return;
            }
        }
    }

    /**
     * 刷新宝贝信息
     *
     * @return true-刷新了，false-没有刷新。
     */
    @Override
    public boolean isRefreshBabyInfo(HomePageData data, BabyInfoData babyInfoData) {
        if (data == null) {
            return false;
        }
        List<HomePageMoudles> modules = data.getModules();
        // Lists with fewer than three modules are left as they are and false is returned. The
        // check reads whatever sits at index 0 after moveWeekRecommendToTop has run.
        if (modules != null && modules.size() >= 3) {
            HomePageMoudles babyInfoModule = modules.get(0);  //宝宝信息 更新
            // Equal baby info means the front module is already current, so nothing changes.
            if (babyInfoData != null && babyInfoData.equals(babyInfoModule.getBabyInfo())) {
                return false;
            }
            //移除本地保存的宝宝信息模块
            String attr = babyInfoModule.getAttr();
            // Only a front module with one of these two attr values is removed; any other front
            // module stays, and the new baby module is inserted ahead of it.
            if (TextUtils.equals(attr, "not_hava_baby") || TextUtils.equals(attr, "have_baby")) {
                modules.remove(0);
            }

            //给模块设置标题
            HomePageMoudles tempMoudles = new HomePageMoudles();
            tempMoudles.setTitle(BaseApplication.mApp.getString(R.string.home_page_no_growth_title));
            // Incomplete info yields a module with no baby info attached, while complete info is
            // attached to the new module.
            if (isBabyInfoIncomplete(babyInfoData)) {
                tempMoudles.setAttr("not_hava_baby");
            } else {
                tempMoudles.setAttr("have_baby");
                tempMoudles.setBabyInfo(babyInfoData);
            }
            //插入最新的宝宝信息模块
            modules.add(0, tempMoudles);
            return true;
        }
        return false;
    }

    private boolean isBabyInfoIncomplete(BabyInfoData babyInfoData) {
        // Incomplete means no info at all, or an empty nickname or age.
        return babyInfoData == null || babyInfoData.getNickname().isEmpty() || babyInfoData.getAge().isEmpty();
    }

}
