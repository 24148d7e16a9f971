/*
 * Loads the VIP story page and flattens it into the item list a view renders. getPageData treats
 * codes 401 and 402 as session expiry and sends other failures to showError. A successful page
 * goes through onPageLoaded to buildItems. Unlike the music page, every category is laid out the
 * same way whatever its show type. attachView sets the view, detachView clears it, and it is
 * checked before each use.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.bean.gallery.Big;
import com.cylebex.enlighten.bean.gallery.BigCoverBean;
import com.cylebex.enlighten.bean.gallery.CategoryInfo;
import com.cylebex.enlighten.bean.gallery.HeaderBean;
import com.cylebex.enlighten.bean.gallery.Small;
import com.cylebex.enlighten.bean.gallery.SmallCoverBean;
import com.cylebex.enlighten.bean.vip.StoryGalleryPageInfo;
import com.cylebex.enlighten.bean.vip.TitleBean;
import com.cylebex.enlighten.mvp.contract.VipStoryContract;
import com.cylebex.enlighten.mvp.model.VipStoryModel;
import com.cylebex.enlighten.util.KtxKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VipStoryPresenter implements VipStoryContract.Presenter{

    @Inject
    VipStoryModel model;
    VipStoryContract.View view;

    @Inject
    public VipStoryPresenter(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }
    @Override
    public void attachView(VipStoryContract.View musicView) {
        this.view = musicView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }



    @Override
    public Subscription getPageData() {
        // No scheduler is applied, so callbacks run on the thread the model's observable uses. The
        // caller owns the returned Subscription.
        return model.doGetPageData()
                .subscribe(new Observer<StoryGalleryPageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 401 and 402 end the session; any other failure reaches the view.
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            if (exception.code == 401 || exception.code == 402) {
                                KtxKt.onNetTokenExpire();
                            } else if (view != null) {
                                view.showError(exception.msg, exception.code);
                            }
                        } else if (view != null) {
                            // Non-API errors fall back to an empty message and code -1.
                            view.showError(e.getMessage() == null ? "" : e.getMessage(), -1);
                        }
                    }

                    @Override
                    public void onNext(StoryGalleryPageInfo storyGalleryPageInfo) {
                        onPageLoaded(storyGalleryPageInfo);
                    }
                });
    }
    private void onPageLoaded(StoryGalleryPageInfo p) {
        // A null page or a detached view drops the result silently.
        if (p != null && view != null) {
            view.refreshPage(buildItems(p));
        }
    }

    /**
     * The list opens with a header of banners and recommended stories and ends with an empty
     * title. In between, each category with content adds its title, all its big covers, then all
     * its albums as small covers with the flag off. A category with one big and two albums adds
     * four items; one with neither adds none.
     */
    private List<Object> buildItems(StoryGalleryPageInfo p) {
        List<Object> items = new ArrayList<>();
        items.add(new HeaderBean(p.getBannerInfo(), p.getStoryInfo().getRecom()));

        // With no categories, the list is just the header and the closing title.
        if(KtxKt.isNotEmpty(p.getStoryInfo().getCategories())){
            for (CategoryInfo info : p.getStoryInfo().getCategories()) {
                boolean showTitle = KtxKt.isNotEmpty(info.getBigs()) || KtxKt.isNotEmpty(info.getAlbums());
                if(showTitle) items.add(new TitleBean(info.getName()));

                if(KtxKt.isNotEmpty(info.getBigs())){
                    for(Big item:info.getBigs()){
                        items.add(new BigCoverBean(item.get_id(),item.getImg(),item.getBkColor(),item.getLabel(),item.getName(),item.getAlbum(),info.getName()));
                    }
                }
                if(KtxKt.isNotEmpty(info.getAlbums())) {
                    for (Small item : info.getAlbums()) {
                        items.add(new SmallCoverBean(item.get_id(), item.getImg(), item.getName(),false,info.getName()));
                    }
                }
            }
        }

        items.add(new TitleBean(""));


        return items;
    }

}
