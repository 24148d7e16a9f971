/*
 * Supports image upload in two separate calls: doGetQiNiuToken fetches a token string, and
 * doUploadImage sends a file together with a token and a key as one multipart request. Both return
 * the default API's Observable composed with RxUtils.io_main(). The model keeps no state between
 * the calls, so any token passed to doUploadImage comes from the caller.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.mvp.contract.UploadImageContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UploadImageModel implements UploadImageContract.Model {

    @Inject
    public UploadImageModel() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public Observable<BaseResponse<String>> doGetQiNiuToken() {
        return RetrofitUtils
                .getDefaultApi()
                .getQiNiuToken()
                .compose(RxUtils.io_main());
    }

    @Override
    public Observable<BaseResponse<UploadImageUrl>> doUploadImage(String token, File file, String key) {
        // The file becomes a part named "file" that carries the file's own name. The token and key
        // travel as separate parts keyed "token" and "key" in the map, each tagged
        // multipart/form-data. Because the map is a HashMap, it sets no order between those two
        // parts.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody requestToken =
                RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestKey =
                RequestBody.create(MediaType.parse("multipart/form-data"), key);
        Map<String, RequestBody> param = new HashMap<>();
        param.put("token",requestToken);
        param.put("key",requestKey);

        return RetrofitUtils
                .getDefaultApi()
                .uploadImage(param,body)
                .compose(RxUtils.io_main());

    }
}
