/*
 * Turns a home-page response into one flat list of typed HomepageItem entries for a list view.
 * buildItems walks the modules in order and picks a single branch for each module by its first
 * matching flag. Each branch appends a title entry, content entries, or both, either directly or
 * through the private add helpers, and every helper writes into the same shared list. Many blocks
 * end with a type-2 entry, while banner entries are inserted at the head of the list instead. The
 * presenter keeps no state between calls, so each call builds a fresh list.
 */
package com.minonix.rtoyapp.home.presenter;

import android.content.Context;

import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.bean.HomePageData;
import com.minonix.rtoyapp.bean.HomePageMoudles;
import com.minonix.rtoyapp.bean.homepage.HomepageItem;
import com.minonix.rtoyapp.bean.homepage.HomepageTitleItem;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.home.ui.view.HomePageCentersFragmentView;
import com.minonix.rtoyapp.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageCentersFragmentPresenterImpl extends BasePresenter<HomePageCentersFragmentView> implements HomePageCentersFragmentPresenter {

    public static final String TAG = "HomePageCentersFragmentPresenterImpl";

    /**
     * 默认的 span count
     */
    public static final int DEFAULT_SPAN_COUNT = 4;
    /**
     * 最大 span count
     */
    public static final int MAX_SPAN_COUNT = 8;

    public HomePageCentersFragmentPresenterImpl(Context context) {
        // context is not used
    }

    /**
     * Returns null when the response is null or has no modules. Otherwise it returns a list, which
     * may still be empty if no module matches a branch or the matching branches add nothing.
     * Module order is kept, except that each banner entry is put at index 0 when it is met, so a
     * later banner lands ahead of an earlier one.
     */
    @Override
    public List<HomepageItem> buildItems(HomePageData response) {
        if (null != response) {
            List<HomePageMoudles> modules = response.getModules();
            if (null != modules && modules.size() > 0) {
                final List<HomepageItem> items = new ArrayList<>();
                for (HomePageMoudles moudle : modules) {
                    // A title item is built for every module, but only some branches add it.
                    // Class, banner and haveBaby modules never add it, and the bilingual and
                    // best/favorite/habit/default branches add it only when the module has
                    // categories.
                    final HomepageTitleItem titleItem = new HomepageTitleItem(moudle.getId(), moudle.getTitle(), moudle
                            .getDescription(), moudle.getIcon(), moudle.getTopicname(), moudle.isGrowthPlan(), moudle
                            .isAchievement(), moudle.isBilingual(), moudle.haveBaby(), moudle.notHaveBaby(), moudle
                            .isBabyStir(), moudle.isBest(), moudle.isFavorite(), moudle.isHabit());
                    final HomepageItem<HomepageTitleItem> titleHomepageItem = new HomepageItem<>(0,
                            titleItem);

                    // Branches are tested in this order and only the first matching flag counts,
                    // so a module with several flags set is laid out by the earliest one; a module
                    // matching none adds nothing.
                    if (moudle.isWeekRecommend()) {
                        titleItem.setWeekRecommend(true);
                        items.add(titleHomepageItem);
                        if (null != moudle.getCategories() && !moudle.getCategories().isEmpty()) {
                            for (HomePageCateItem item : moudle.getCategories()) {
                                items.add(new HomepageItem<>(20, item));
                            }
                        }
                    } else if (moudle.isPreference()) {
                        // Preference modules get a fixed title in place of the server title and
                        // have the more option turned off.
                        titleItem.setTitle("小星星经典歌曲");
                        titleItem.setMore(false);
                        items.add(titleHomepageItem);
                        if (null != moudle.getCategories() && !moudle.getCategories().isEmpty()) {
                            for (HomePageCateItem item : moudle.getCategories()) {
                                items.add(new HomepageItem<>(21, item));
                            }
                        }
                    } else if (moudle.isParentsMustRead()) {
                        titleItem.setMore(false);
                        items.add(titleHomepageItem);
                        if (null != moudle.getCategories() && !moudle.getCategories().isEmpty()) {
                            for (HomePageCateItem item : moudle.getCategories()) {
                                items.add(new HomepageItem<>(22, item));
                            }
                        }
                    } else if (moudle.isClass()) {
                        // Class modules add a type-11 entry with no payload and then the category
                        // grid, with no title entry.
                        items.add(new HomepageItem<HomepageItem>(11, null));
                        addCategoryItems(moudle.getCategories(), items, moudle);
                    } else if (moudle.isBanner()) {
                        // The whole category list becomes the payload of one entry rather than one
                        // entry per category.
                        items.add(0, new HomepageItem<>(10, moudle.getCategories()));
                    } else if (moudle.haveBaby()) {
                        // Baby info goes in as one entry, followed by a type-2 entry with no
                        // payload.
                        items.add(new HomepageItem<>(5, moudle.getBabyInfo()));
                        items.add(new HomepageItem<HomepageItem>(2, null));
                    } else if (moudle.isAchievement()) {
                        items.add(titleHomepageItem);
                        addModuleTitle(items, moudle);
                    } else if (moudle.isBilingual()) {
                        List<HomePageCateItem> categories = moudle.getCategories();
                        if (null != categories && categories.size() > 0) {
                            items.add(titleHomepageItem);
                            addCategoryHeader(moudle.getCategories(), items, moudle);
                        }
                    } else if (moudle.notHaveBaby()) {
                        items.add(titleHomepageItem);
                        addSimpleModule(items, moudle);
                    } else if (moudle.isBabyStir()) {
                        // The open value is copied onto the title before the body is chosen, and
                        // addBabyStirItems reads the same value.
                        titleItem.setIsOpen(moudle.getIsopen());
                        items.add(titleHomepageItem);
                        addBabyStirItems(items, moudle);
                    } else if (moudle.isBest() || moudle.isFavorite() || moudle.isHabit() || moudle
                            .isDefaultMod()) {
                        List<HomePageCateItem> categories = moudle.getCategories();
                        if (null != categories && categories.size() > 0) {
                            items.add(titleHomepageItem);
                            addCategoryItems(moudle.getCategories(), items, moudle);
                        }
                    }
                }
                return items;
            }
        }
        return null;
    }

    private void addBabyStirItems(List<HomepageItem> items, HomePageMoudles module) {
        // Only an open value of exactly 1 together with at least one category yields the type-7
        // entry carrying all categories. Any other value, or no categories, yields a type-8 entry
        // carrying the open value itself, and either way a type-2 entry follows.
        if (module.getIsopen() == 1 && null != module.getCategories() && module.getCategories().size() > 0) {
            items.add(new HomepageItem<>(7, module.getCategories()));
        } else {
            items.add(new HomepageItem<>(8, module.getIsopen()));
        }
        items.add(new HomepageItem<HomepageItem>(2, null));
    }

    /**
     * Appends the module itself as a type-3 entry with a type-2 entry after it, and does nothing
     * when the list is null.
     */
    private void addModuleTitle(List<HomepageItem> items, HomePageMoudles moudle) {
        if (items != null) {
            HomepageItem<HomePageMoudles> uiItem = new HomepageItem<>(3, moudle);
            items.add(uiItem);
            items.add(new HomepageItem<HomepageItem>(2, null));
        }
    }

    private void addCategoryHeader(List<HomePageCateItem> categories, List<HomepageItem> items, HomePageMoudles moudle) {
        if (categories != null) {
            // All categories share one type-4 entry, tagged with the current master id from
            // AccountUtil and with the module's star total.
            HomepageItem<List<HomePageCateItem>> uiItem = new HomepageItem<>(4, categories);
            uiItem.setId(AccountUtil.getCurrentMasterId());
            uiItem.setStarTotal(moudle.getStarTotal());
            items.add(uiItem);
            items.add(new HomepageItem<HomepageItem>(2, null));
        }
    }

    /**
     * 添加种类模块
     */
    private void addCategoryItems(List<HomePageCateItem> categories, List<HomepageItem> items, HomePageMoudles moudle) {
        // Baby info, when present, is added before the grid even if categories is null.
        if (moudle.getBabyInfo() != null) {
            items.add(new HomepageItem<>(5, moudle.getBabyInfo()));
        }
        if (categories != null) {
            int size = categories.size();
            int i = 0;
            for (HomePageCateItem item : categories) {
                i ++;
                boolean isBlank = false;
                // Because i counts from 1 up to size, only the last category meets this test. With
                // 3 categories, i reaches 3 on the third one and 3 % 3 is 0, so that category is
                // marked last in its line and followed by a type-2 entry.
                if (i % size == 0) {
                    isBlank = true;
                    item.setLineLast(true);
                }
                HomepageItem<HomePageCateItem> uiItem = new HomepageItem<>(1, item);
                // Each category is stamped with the owning module id, which changes the category
                // objects from the response in place.
                item.setMoudleId(moudle.getId());
                items.add(uiItem);
                if (isBlank) {
                    items.add(new HomepageItem<HomepageItem>(2, null));
                }
            }
            if (size != 0 && i % size != 0) {
                items.add(new HomepageItem<HomepageItem>(2, null));
            }
        }
    }

    /**
     * Appends the module as one type-6 entry followed by a type-2 entry, and is skipped when the
     * list is null.
     */
    private void addSimpleModule(List<HomepageItem> items, HomePageMoudles moudle) {
        if (items != null) {
            items.add(new HomepageItem<>(6, moudle));
            items.add(new HomepageItem<HomepageItem>(2, null));
        }
    }
}
