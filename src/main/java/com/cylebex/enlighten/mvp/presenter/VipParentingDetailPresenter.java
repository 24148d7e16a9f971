/*
 * Presents the parenting album detail screen. Each request method asks VipParentingDetailModel for
 * an observable, subscribes on the Android main thread and sends the outcome to the view that
 * attachView stored. That view field is the only state the callbacks share, and detachView sets it
 * back to null. Every method returns its Subscription so the caller can unsubscribe. mModel is
 * filled by the application component inside the constructor, so requests can run as soon as the
 * presenter exists.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.GameFilterItem;
import com.cylebex.enlighten.bean.VipParentingDetailInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VipParentingDetailContract;
import com.cylebex.enlighten.mvp.model.VipParentingDetailModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VipParentingDetailPresenter implements VipParentingDetailContract.Presenter {

    /**
     * Every request method dereferences this field. It is set by the constructor's inject call and
     * then assigned again when the factory builds the presenter.
     */
    @Inject
    public VipParentingDetailModel mModel;
    public VipParentingDetailContract.View view;

    @Inject
    public VipParentingDetailPresenter() {
        // Fills mModel from the application-wide component, so MainApplication.getInstance() must
        // already hold a component when a presenter is constructed.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(VipParentingDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getAlbumList(int page, String albumHubType, String sort, String month) {
        // Errors reach the view through showError with the ApiException's message and code. The
        // loading indicator is hidden in onFinish rather than in onFail.
        return mModel.doGetAlbumList(page, albumHubType, sort, month)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipParentingDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<VipParentingDetailInfo> data) {
                        if (view != null) {
                            view.getAlbumListSuccess(data.data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs CommonObserver's own finish handling before the loading indicator
                        // is hidden.
                        super.onFinish();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Passes its four arguments, in order, to the same doGetAlbumList call that getAlbumList uses,
     * so type, album and ability fill the albumHubType, sort and month slots. A failure goes to
     * getGameListWithPageFail instead of showError.
     */
    public Subscription getAlbumListWithPage(int page, String type, String album, String ability) {
        return mModel.doGetAlbumList(page, type, album, ability)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<VipParentingDetailInfo>>() {
                    @Override
                    public void onFail(ApiException e) {
                        // These callbacks check view for null, since the view may be detached
                        // before the result arrives.
                        if (view != null) {
                            view.hideLoading();
                            view.getGameListWithPageFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<VipParentingDetailInfo> data) {
                        if (view != null) {
                            // Only the payload data.data is handed over; the response wrapper
                            // stays here.
                            view.getGameListWithPageSuccess(data.data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * This observer has no onFinish override, so this method hides loading only in onFail. On
     * success, hiding loading is left to the view.
     */
    @Override
    public Subscription getAlbumMonthFilter() {
        // Month filter options. Both success and failure check view for null.
        return mModel.doGetAlbumMonthFilter()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<List<GameFilterItem>>>() {
                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<GameFilterItem>> data) {
                        if (view != null) {
                            view.getAlbumMonthFilterSuccess(data.data);
                        }
                    }
                });
    }

    @Override
    public Subscription recordPlayCount(String albumId) {
        // The play count is sent without subscribeOn and with empty callbacks, so the view hears
        // nothing of either success or failure.
        return mModel.doRecordPlayCount(albumId)
                .subscribe(new CommonObserver<BaseResponse<String>>() {
                    @Override
                    public void onFail(ApiException e) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                    }
                });
    }
}
