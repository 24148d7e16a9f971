/*
 * Presenter for the course info screen that builds its own MagformerModel and turns the model's
 * course info request into view callbacks. getMgfCourseInfo subscribes at once and returns the
 * Subscription so the caller can cancel it. attachView must have run before a result arrives,
 * since both callbacks call view directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.MgfCourseInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MagformerContract;
import com.cylebex.enlighten.mvp.model.MagformerModel;

import java.util.ArrayList;

import rx.Subscription;

public class MagformerPresenter implements MagformerContract.Presenter {
    public MagformerContract.View view;
    public MagformerContract.Model model;

    public MagformerPresenter() {
        model = new MagformerModel();
    }

    @Override
    public void attachView(MagformerContract.View magformerView) {
        this.view = magformerView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public Subscription getMgfCourseInfo() {
        return model.doGetMgfCourseInfo().subscribe(new CommonObserver<BaseResponse<MgfCourseInfo>>() {
            @Override
            public void onSuccess(BaseResponse<MgfCourseInfo> data) {
                final MgfCourseInfo info = data.data;

                // Course info reaches the view only when it has both familyLessons and
                // introduction; otherwise a success produces no view callback at all.
                if (null != info && null != info.familyLessons && null != info.introduction) {
                    for (MgfCourseInfo.FamilyLesson item : info.familyLessons) {

                        // A null lessons list becomes an empty one, so the inner loop and later
                        // readers of lessons never see null.
                        if (null == item.lessons) {
                            item.lessons = new ArrayList<>();
                        }

                        for (MgfCourseInfo.Lesson lessonsItem : item.lessons) {
                            // Each lesson copies its family lesson's rate; for example, a family
                            // lesson with rate 3 and two lessons leaves both lessons at rate 3.
                            lessonsItem.rate = item.rate;
                        }
                    }

                    view.getMgfCourseInfoSuccess(data.data);
                }
            }

            @Override
            public void onFail(ApiException e) {
                view.showError(e.msg, e.code);
            }
        });
    }
}
