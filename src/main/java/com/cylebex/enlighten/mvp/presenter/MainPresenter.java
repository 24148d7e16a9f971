/*
 * Loads the data for the main home screen. Each method starts one request on the injected
 * MainModel, subscribes with a CommonObserver and passes the response data to the attached view,
 * returning the Subscription for cancellation. attachView sets the view and detachView clears it.
 * The banner, score-banner and VIP-background callbacks check for a null view. The course,
 * VIP-card, VIP-receiving and guess-you-like callbacks use the view directly. A successful main
 * course is also saved through Preferences, and a failed VIP-card request is posted on the
 * EventBus.
 */
package com.cylebex.enlighten.mvp.presenter;

import androidx.annotation.NonNull;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.model.CommonBannerInfo;
import com.cylebex.enlighten.bean.GuessYouLikeInfo;
import com.cylebex.enlighten.bean.HomeScoreBannerInfo;
import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo;
import com.cylebex.enlighten.model.HomeVipLessonInfo;
import com.cylebex.enlighten.bean.MainCourseInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.model.VipCardReceiveInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.MainContract;
import com.cylebex.enlighten.mvp.model.MainModel;
import com.cylebex.enlighten.util.Preferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MainPresenter implements MainContract.Presenter {

    /**
     * Callbacks read this field when they run, not when their request started, so a detach in
     * between changes what they see.
     */
    MainContract.View view;
    @Inject MainModel model;

    @Inject
    public MainPresenter() {
        // Fills model through the application's base component at construction; MainApplication
        // must already be set up.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public Subscription getMainCourse() {
        return model.doGetMainCourse()
                .subscribe(new CommonObserver<BaseResponse<MainCourseInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<MainCourseInfo> response) {
                        // The view gets the data before Preferences.saveMainCourseInfo runs, so
                        // the screen is updated even if saving throws afterwards.
                        view.getCourseSuccess(response.data, false);
                        Preferences.saveMainCourseInfo(response.data);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Hides loading that this method never shows, so showLoading has to happen
                        // before this call if the indicator is wanted.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public Subscription getInviteBanner() {
        // Requests banners under the key homeMiddleBannerKey and hands null to the view on
        // failure, so the view gets exactly one callback either way.
        return model.doGetCourseBanner("homeMiddleBannerKey")
                .subscribe(new CommonObserver<BaseResponse<List<HomeVipGalleryBannerInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // The null check drops a result that arrives after detachView instead of
                        // calling a cleared view.
                        if (view != null) view.getInviteBanner(null);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<HomeVipGalleryBannerInfo>> response) {
                        if (view != null) view.getInviteBanner(response.data);
                    }
                });
    }

    @Override
    public Subscription getMallBanner() {
        // Uses the common banner request with the key homeBeforeShop and, like the invite banner,
        // reports null to the view on failure.
        return model.doGetCommonBanner("homeBeforeShop")
                .subscribe(new CommonObserver<BaseResponse<List<CommonBannerInfo>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        if (view != null) view.getMallBanner(null);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<CommonBannerInfo>> response) {
                        if (view != null) view.getMallBanner(response.data);
                    }
                });
    }

    @Override
    public Subscription getHomeScoreBanner() {
        // A failure leaves the view untouched; success data reaches the view only while one is
        // attached.
        return model.doGetHomeScoreBanner()
                .subscribe(new CommonObserver<BaseResponse<HomeScoreBannerInfo>>() {
                    @Override
                    protected void onSuccess(BaseResponse<HomeScoreBannerInfo> response) {
                        if (view != null) view.getHomeScoreBannerSuccess(response.data);
                    }

                    @Override
                    protected void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public Subscription getHomeVipLessonBg() {
        return model.doGetHomeVipLessonBg()
                .subscribe(new CommonObserver<BaseResponse<HomeVipLessonInfo>>() {
                    @Override
                    protected void onSuccess(BaseResponse<HomeVipLessonInfo> response) {
                        if (view != null) view.getHomeVipLessonBgSuccess(response.data);
                    }

                    @Override
                    protected void onFail(ApiException e) {

                    }
                });
    }

    @Override
    public Subscription getVipCardReceiveInfo() {
        return model.getVipCardReceiveInfo()
                .subscribe(new CommonObserver<BaseResponse<VipCardReceiveInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // The failure is not shown on this view; a MessageEvent carrying 44 goes
                        // to the default EventBus instead, as in Main2Presenter.
                        EventBus.getDefault().post(new MessageEvent(44));
                    }

                    @Override
                    protected void onSuccess(BaseResponse<VipCardReceiveInfo> response) {
                        // Requires an attached view, since there is no null check here.
                        view.getVipCardReceiveInfo(response.data);
                    }
                });
    }

    @Override
    public Subscription receiveVip(String welfare) {
        // Under RxJava rules the subscribeOn nearest the source takes effect, so the main thread
        // is used only if the model's observable sets none.
        return model.receiveVip(welfare)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        view.receiveVipSuccess();
                    }

                    @Override
                    protected void onFail(ApiException e) {
                        view.showError(e.msg, e.code);
                    }
                });
    }

    @Override
    public Subscription getGuessYouLike(int num) {
        return model.doGetGuessYouLike(num)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseResponse<GuessYouLikeInfo>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // Unlike most requests here, a failure reaches the view, carrying the
                        // message but not the code.
                        view.getGuessYouLikeFail(e.msg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse<GuessYouLikeInfo> response) {
                        view.getGuessYouLikeSuccess(response.data);
                    }
                });
    }

}
