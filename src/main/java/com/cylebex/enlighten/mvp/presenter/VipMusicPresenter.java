/*
 * Loads the VIP music page and turns it into the flat item list a view renders. getPageData
 * subscribes to the model's page request. Token-expiry codes go to the session handler, other
 * errors go to showError, and each page is passed to onPageLoaded. buildItems always opens with a
 * header, a greeting pair, a fixed title and a description item. It then lays out each category by
 * its show type and closes with an empty title. attachView sets the view that every callback
 * reads, and detachView clears it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.bean.gallery.Big;
import com.cylebex.enlighten.bean.gallery.BigCoverBean;
import com.cylebex.enlighten.bean.gallery.CategoryInfo;
import com.cylebex.enlighten.bean.gallery.HeaderBean;
import com.cylebex.enlighten.bean.vip.HelloBean;
import com.cylebex.enlighten.bean.gallery.MusicGalleryPageInfo;
import com.cylebex.enlighten.bean.gallery.ParachuteDescBean;
import com.cylebex.enlighten.bean.gallery.Small;
import com.cylebex.enlighten.bean.gallery.SmallCoverBean;
import com.cylebex.enlighten.bean.vip.TitleBean;
import com.cylebex.enlighten.mvp.contract.VipMusicContract;
import com.cylebex.enlighten.mvp.model.VipMusicModel;
import com.cylebex.enlighten.util.KtxKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class VipMusicPresenter implements VipMusicContract.Presenter {

    @Inject
    VipMusicModel model;
    VipMusicContract.View view;

    @Inject
    public VipMusicPresenter(){
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Subscription getPageData() {
        return model.doGetPageData()
                .subscribe(new Observer<MusicGalleryPageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Codes 401 and 402 end the session instead of showing an error, and the
                        // view is not told.
                        if (e instanceof ApiException && (((ApiException) e).code == 401 || ((ApiException) e).code == 402)) {
                            KtxKt.onNetTokenExpire();
                        } else if (view != null) {
                            // API errors show their own message and code; other throwables show
                            // their message, or an empty string, with code -1.
                            view.showError(e instanceof ApiException ? ((ApiException) e).msg : (e.getMessage() == null ? "" : e.getMessage()),
                                    e instanceof ApiException ? ((ApiException) e).code : -1);
                        }
                    }

                    @Override
                    public void onNext(MusicGalleryPageInfo musicGalleryPageInfo) {
                        onPageLoaded(musicGalleryPageInfo);
                    }
                });
    }
    private void onPageLoaded(MusicGalleryPageInfo p) {
        // A null page or a detached view drops the result.
        if (p != null && view != null) {
            view.refreshPage(buildItems(p));
        }
    }

    private List<Object> buildItems(MusicGalleryPageInfo p) {
        List<Object> items = new ArrayList<>();
        // The header pairs the page banners with the recommended music.
        items.add(new HeaderBean(p.getBannerInfo(), p.getMusicInfo().getRecom()));
        // Morning and night entries share a single greeting item.
        items.add(new HelloBean(p.getMusicInfo().getMorning(),p.getMusicInfo().getNight()));
        items.add(new TitleBean("降落伞速递乐队"));
        items.add(new ParachuteDescBean());

        // With no categories, the list still ends in the empty closing title and holds five items.
        if(!KtxKt.isNotEmpty(p.getMusicInfo().getCategories())){
            items.add(new TitleBean(""));
            return items;
        }


        for (CategoryInfo info : p.getMusicInfo().getCategories()) {
            int type = info.getShowType();
            // Show types other than 1 to 4 add nothing for that category.
            switch (type) {
             // Type 1 has no title row: it adds only the first big cover, then every album as a
             // small cover.
             case 1:
                 if(KtxKt.isNotEmpty(info.getBigs())){
                         Big item=info.getBigs().get(0);
                         items.add(new BigCoverBean(item.get_id(),item.getImg(),item.getBkColor(),item.getLabel(),item.getName(),item.getAlbum(),info.getName()));
                 }
                 // The first three small covers are flagged
                 for(int i=0;i<info.getAlbums().size();i++){
                     Small item=info.getAlbums().get(i);
                     // With five albums, the flag is true for indices 0, 1 and 2 and false for 3
                     // and 4.
                     items.add(new SmallCoverBean(item.get_id(),item.getImg(),item.getName(),i < 3,info.getName()));
                 }
                break;
            // Type 2 adds a title and every big cover and ignores albums; it adds nothing at all
            // when there are no bigs.
            case 2:

                    if(KtxKt.isNotEmpty(info.getBigs())){
                            items.add(new TitleBean(info.getName()));
                        for(Big item:info.getBigs()){
                            items.add(new BigCoverBean(item.get_id(),item.getImg(),item.getBkColor(),item.getLabel(),item.getName(),item.getAlbum(),info.getName()));
                        }

                    }
                break;
            // The title appears if either list has entries. Only the first big cover is used,
            // followed by all albums with the flag off.
            case 3:
                boolean showTitle = KtxKt.isNotEmpty(info.getBigs()) || KtxKt.isNotEmpty(info.getAlbums());
                if(showTitle) items.add(new TitleBean(info.getName()));

                if(KtxKt.isNotEmpty(info.getBigs())){
                    Big item=info.getBigs().get(0);
                    items.add(new BigCoverBean(item.get_id(),item.getImg(),item.getBkColor(),item.getLabel(),item.getName(),item.getAlbum(),info.getName()));
                }
                if(KtxKt.isNotEmpty(info.getAlbums())){
                    for(Small item:info.getAlbums()){
                        items.add(new SmallCoverBean(item.get_id(),item.getImg(),item.getName(),false,info.getName()));
                    }
                }
                break;

            // Lays out the same items as type 3.
            case 4:
                boolean showTitle4 = KtxKt.isNotEmpty(info.getBigs()) || KtxKt.isNotEmpty(info.getAlbums());
                if(showTitle4) items.add(new TitleBean(info.getName()));
                if(KtxKt.isNotEmpty(info.getBigs())){
                    Big item=info.getBigs().get(0);
                    items.add(new BigCoverBean(item.get_id(),item.getImg(),item.getBkColor(),item.getLabel(),item.getName(),item.getAlbum(),info.getName()));
                }
                if(KtxKt.isNotEmpty(info.getAlbums())){
                    for(Small item:info.getAlbums()){
                        items.add(new SmallCoverBean(item.get_id(),item.getImg(),item.getName(),false,info.getName()));
                    }
                }
                break;

            }
        }

        // The closing empty title is added whether or not any category added items.
        items.add(new TitleBean(""));

        return items;
    }

    @Override
    public void attachView(VipMusicContract.View musicView) {
        this.view = musicView;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
