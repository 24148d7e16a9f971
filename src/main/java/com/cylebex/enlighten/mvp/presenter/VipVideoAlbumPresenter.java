/*
 * Requests a VIP video album list through a model and hands the result to the attached view.
 * attachView must run before a request completes, because both callbacks call the view directly;
 * detachView clears it. On success the detail list is replaced with an empty list when absent, and
 * count is set from the list size before the view gets the data.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.VipVideoAlbumResp;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.VipVideoAlbumContract;
import com.cylebex.enlighten.mvp.model.VipVideoAlbumModel;

import java.util.ArrayList;

import rx.Subscription;

/**
 * [Vip视频专辑列表接口]
 */

public class VipVideoAlbumPresenter implements VipVideoAlbumContract.Presenter {
    private VipVideoAlbumContract.View view;
    private VipVideoAlbumContract.Model model = new VipVideoAlbumModel();


    @Override
    public Subscription getVideoAlbumList(String source, int topicId) {
        return model.doGetVideoAlbumList(source, topicId)
                .subscribe(new CommonObserver<BaseResponse<VipVideoAlbumResp>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<VipVideoAlbumResp> result) {

                        // A null response or null data is dropped, so in that case the view gets
                        // neither a success call nor an error call.
                        if (result != null && result.data != null) {
                            if (result.data.detail == null) {
                                result.data.detail = new ArrayList<>();
                            }

                            // count is overwritten from the list size whatever the server sent;
                            // for example, three detail entries give count 3, and a missing list
                            // gives 0.
                            result.data.count = result.data.detail.size();
                            view.getAlbumListSuccess(result.data);
                        }
                    }
                });
    }

    @Override
    public void attachView(VipVideoAlbumContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
