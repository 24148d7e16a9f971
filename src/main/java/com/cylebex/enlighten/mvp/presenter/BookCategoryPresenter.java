/*
 * Loads the list of book categories and passes a non-empty result first to
 * MainApplication.updateAllMrcBooks and then to the view. Every view call here is guarded by a
 * null check. Callbacks that arrive after detachView therefore leave the view alone, while the
 * application-level update still happens.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.BookCategoryItem;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.BookCategoryContract;
import com.cylebex.enlighten.mvp.model.BookCategoryModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BookCategoryPresenter implements BookCategoryContract.Presenter {
    private BookCategoryContract.View view;

    @Inject BookCategoryModel model;

    @Inject
    public BookCategoryPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Override
    public void attachView(BookCategoryContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }


    @Override
    public Subscription getBookCategories() {
        // subscribeOn comes before doOnSubscribe here, so in RxJava 1 showLoading runs on the
        // thread that subscribes rather than being moved to the main thread.
        return model.getBookCategories()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(new CommonObserver<BaseResponse<List<BookCategoryItem>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<BookCategoryItem>> response) {
                        // A null or empty list is ignored entirely, and neither the application
                        // update nor the view callback runs. A response with 0 categories
                        // therefore leaves whatever MainApplication already holds untouched.
                        if (response.data != null && !response.data.isEmpty()) {
                            MainApplication.getInstance().updateAllMrcBooks(response.data);

                            if (view != null) {
                                view.getBookCategoriesSuccess(response.data);
                            }
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (view != null) {
                            view.showError(e.msg, e.code);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

}
