/*
 * Declares image upload in two steps: fetch a QiNiu token string, then upload a File under a key
 * with that token, which yields an UploadImageUrl.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.UploadImageUrl;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.io.File;

import rx.Observable;
import rx.Subscription;

public interface UploadImageContract {

    interface View extends BaseView {

        void getQiNiuTokenSuccess(String token);

        void uploadImageSuccess(UploadImageUrl url);

        /**
         * The same as uploadImageSuccess plus an int index.
         */
        void uploadImageSuccess2(UploadImageUrl url, int index);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<String>> doGetQiNiuToken();

        /**
         * Takes the token string that doGetQiNiuToken yields, so that call has to come first.
         */
        Observable<BaseResponse<UploadImageUrl>> doUploadImage(String token, File file, String key);
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getQiNiuToken();

        Subscription uploadImage(String token, File file, String key);
    }
}
