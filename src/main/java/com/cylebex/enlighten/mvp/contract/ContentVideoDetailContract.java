package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

/**
 * MVP contract for a content video detail screen. The presenter praises content, loads the video
 * detail, and uploads view counts for an album, and each call returns a Subscription. The model
 * supplies the praise, detail and album view Observables. The view gets separate callbacks for a
 * given praise, a cancelled praise, and the loaded detail.
 */
public interface ContentVideoDetailContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * This one method covers both giving and cancelling a praise, with the type passed
         * alongside the content id. The view reports the two outcomes through separate callbacks.
         */
        Subscription doCommonContentPraise(String contentId, String type);

        Subscription getCommonContentVideoDetail(String videoId);

        Subscription doUploadViewCount(String albumId, String type);

        Subscription uploadAlbumView(String albumId, String type);
    }

    interface View extends BaseView {
        void onGivePraiseSuccess();
        void onCancelPraiseSuccess();
        void getCommonContentVideoDetailSuccess(ContentVideoDetailInfo detailInfo);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<String>> doCommonContentPraise(String contentId, String type);
        Observable<BaseResponse<ContentVideoDetailInfo>> getCommonContentVideoDetail(String videoId);
        Observable<BaseResponse<String>> doUploadAlbumView(String id, String type);
    }
}
