/*
 * Declares the MVP contract for the profile and baby records: the Model reads a PersonInfo,
 * changes the user's nickname and head image, and creates or modifies a baby entry, each as an
 * Observable of BaseResponse. The Presenter mirrors all six Model calls as Subscriptions. The View
 * has success callbacks for reading the profile, changing it and creating a baby, while modifying
 * a baby and autoShowPcTab have no View callback of their own.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.PersonInfo;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface PersonContract {

    interface Model extends BaseModel {

        Observable<BaseResponse<PersonInfo>> doGetPersonInfo();

        Observable<BaseResponse<PersonInfo>> autoShowPcTab();

        Observable<BaseResponse<String>> doModifyPersonInfo(String nickName, String headImage);

        Observable<BaseResponse<String>> doCreateBaby(String nickName, String headImage,
                                                      String name, String birthDay, int sex);


        /**
         * Takes the same fields as doCreateBaby plus the babyId of the entry to change, and sex is
         * again passed as an int.
         */
        Observable<BaseResponse<String>> doModifyBabyInfo(String babyId, String nickName, String headImage,
                                                          String name, String birthDay, int sex);
    }

    interface View extends BaseView {

        void getPersonInfoSuccess(PersonInfo personInfo);

        void modifyPersonInfoSuccess();

        void createBabySuccess();
    }

    interface Presenter extends BasePresenter<View> {

        Subscription getPersonInfo();

        Subscription autoShowPcTab();

        Subscription modifyPersonInfo(String nickName, String headImage);

        Subscription createBaby(String nickName, String headImage,
                                String name, String birthDay,
                                int sex);

        Subscription modifyBabyInfo(String babyId, String nickName, String headImage,
                                    String name, String birthDay, int sex);
    }
}
