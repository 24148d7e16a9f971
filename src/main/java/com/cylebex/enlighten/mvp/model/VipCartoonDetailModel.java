/*
 * Data layer for the cartoon detail screen. Each method builds a call on the shared default API
 * from RetrofitUtils and runs it through the RxUtils.io_main() transformer. The caller gets the
 * resulting Observable and handles both the response and any error. The class keeps no state
 * between calls.
 */
package com.cylebex.enlighten.mvp.model;

import com.google.gson.JsonObject;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.VipCartoonDetailInfo;
import com.cylebex.enlighten.mvp.contract.VipCartoonDetailContract;
import com.cylebex.enlighten.util.RequestBodyUtilKt;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class VipCartoonDetailModel implements VipCartoonDetailContract.Model {


    @Inject
    public VipCartoonDetailModel() {
        // Members injection through the application's base component runs here, so
        // MainApplication.getInstance() must already return a live instance when this model is
        // built.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doUploadPlayRecord(String album, String item) {
        // With album "a1" and item "i7", the body is {"album":"a1","item":"i7"}. Gson writes a
        // null argument as JSON null and still keeps the key.
        JsonObject object = new JsonObject();
        object.addProperty("album", album);
        object.addProperty("item", item);
        RequestBody requestBody = RequestBodyUtilKt.toRequestBody(object.toString());
        return RetrofitUtils.getDefaultApi().uploadAlbumPlayRecord(requestBody).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<Map<String, List<CommonBannerInfo>>>> getBanners(String c1Type, String c2Type) {
        // Both banner keys go into one request in the order c1Type, then c2Type. The reply map is
        // indexed by these keys.
        return RetrofitUtils.getDefaultApi().getBanners(RequestBodyUtilKt.toBannersRequestBody(Arrays.asList(c1Type,c2Type))).compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<VipCartoonDetailInfo>> getVipCartoonDetail(String id) {
        return RetrofitUtils.getDefaultApi()
                .getVipCartoonDetail(id)
                .compose(RxUtils.io_main());
    }
}
