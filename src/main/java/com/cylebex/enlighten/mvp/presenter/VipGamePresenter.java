/*
 * Loads the VIP game page and two side lists through the injected model and hands the results to
 * an attached view. getPageData subscribes to the page request. Token-expiry codes go to the
 * session handler and other failures go to showError. On success the response is flattened into
 * one mixed list of header, video, title, game and tip items for refreshPage. getVipGameBanner and
 * getGameAlbumList forward their data the same way through CommonObserver. attachView sets the
 * view, detachView clears it, and every callback checks it for null, so results arriving after
 * detach are dropped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.bean.vip.VipGameCategoryInfo;
import com.cylebex.enlighten.bean.vip.GameGalleryResp;
import com.cylebex.enlighten.bean.vip.HeaderBean;
import com.cylebex.enlighten.bean.vip.TitleBean;
import com.cylebex.enlighten.bean.VipParentCategoryInfo;
import com.cylebex.enlighten.mvp.contract.VipGameContract;
import com.cylebex.enlighten.mvp.model.VipGameModel;
import com.cylebex.enlighten.util.KtxKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VipGamePresenter implements VipGameContract.Presenter{

    /**
     * Set by the component inject call in the constructor; the factory's provideInstance then
     * assigns it again from its provider.
     */
    @Inject
    VipGameModel model;
    /**
     * Null until attachView and again after detachView.
     */
    VipGameContract.View view;

    @Inject
    public VipGamePresenter(){
        // Fills model from the application's component, so an instance built with plain new
        // already has its model.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getPageData() {
        // The returned Subscription is the caller's to unsubscribe. No scheduler is applied here,
        // so callbacks run on whatever thread the model's observable delivers on.
        return model.doGePageData()
                .subscribe(new Observer<GameGalleryResp>() {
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
                            // Non-API errors use -1 as the code, and an empty string when the
                            // throwable has no message.
                            view.showError(e.getMessage() == null ? "" : e.getMessage(), -1);
                        }
                    }

                    @Override
                    public void onNext(GameGalleryResp gameGalleryResp) {
                        onPageLoaded(gameGalleryResp);
                    }

                    private void onPageLoaded(GameGalleryResp p) {
                        // A null response or a null game info leaves the view untouched, with no
                        // error shown.
                        if (p != null) {
                            if (p.getGameInfo() != null && view != null) {
                                // The VIP flag and pre link come from the same game info that fed
                                // the list.
                                view.refreshPage(buildItems(p), p.getGameInfo().isVip(), p.getGameInfo().getPreLink());
                            }
                        }
                    }

                });
    }

    /**
     * Builds the list in this order: one header with the banners, then the video groups, then a
     * title and the games, then a title and the tips. A section is left out when its list is
     * empty. With two videos, no games and three tips, the list holds 1 + 2 + 1 + 3 = 7 items.
     */
    private List<Object> buildItems(GameGalleryResp p) {
        List<Object> items = new ArrayList<>();
        // The header is added even without banners or game info, so the result is never empty.
        items.add(new HeaderBean(p.getBannerInfos()));
        if(p.getGameInfo() == null){
            return items;
        }

        if(KtxKt.isNotEmpty(p.getGameInfo().getVideoDetail())) {
            // Tag every video item with the id of the album it belongs to
            for (VipParentCategoryInfo.Video video : p.getGameInfo().getVideoDetail()) {
                if(video.items!=null) {
                    for (VipParentCategoryInfo.VideoItem item : video.items) {
                        // Writes into the response objects in place, so each nested item carries
                        // the _id of the video that holds it.
                        item.albumId = video._id;
                    }
                }
            }
            // Adds the video groups themselves; their nested items are not added as separate
            // entries.
            items.addAll(p.getGameInfo().getVideoDetail());
        }

        if(KtxKt.isNotEmpty(p.getGameInfo().getGame())) {
            items.add(new TitleBean("亲子游戏"));
            items.addAll(p.getGameInfo().getGame());
        }

        if(KtxKt.isNotEmpty(p.getGameInfo().getGameTips())) {
            items.add(new TitleBean("游戏小贴士"));
            items.addAll(p.getGameInfo().getGameTips());
        }


        return items;
    }

    @Override
    public Subscription getVipGameBanner() {
        // Unlike getGameAlbumList, a success with null data still reaches the view.
        return model.getVipGameBanner().subscribe(new CommonObserver<BaseResponse<List<HomeVipGalleryBannerInfo>>>() {
            @Override
            protected void onFail(ApiException e) {
                if (view != null) view.showError(e.msg, e.code);
            }

            @Override
            protected void onSuccess(BaseResponse<List<HomeVipGalleryBannerInfo>> response) {
                if (view != null) view.getVipGameBannerSuccess(response.data);
            }
        });
    }

    @Override
    public Subscription getGameAlbumList() {
        return model.getGameAlbumList().subscribe(new CommonObserver<BaseResponse<VipGameCategoryInfo>>() {
            @Override
            protected void onFail(ApiException e) {
                if (view != null) view.showError(e.msg, e.code);
            }

            @Override
            protected void onSuccess(BaseResponse<VipGameCategoryInfo> response) {
                // A success with null data is dropped without telling the view.
                if (view != null && response.data != null) view.getGameAlbumListSuccess(response.data);
            }
        });
    }

    @Override
    public void attachView(VipGameContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
