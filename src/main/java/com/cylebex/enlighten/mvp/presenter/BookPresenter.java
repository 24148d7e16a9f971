/*
 * Fetches the book list for an attached view and reports a view of a book through the model
 * without telling the view anything. getBookList shows loading on subscription and delivers
 * response.data to the view on success; on failure it shows the error and then hides loading.
 * views runs its request without acting on the result: both callbacks are empty, and the returned
 * Subscription is the caller's only handle on it.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.BookDataInfo;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.BookContract;
import com.cylebex.enlighten.mvp.model.BookModel;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BookPresenter implements BookContract.Presenter {

    private BookContract.View view;


    @Inject
    public BookPresenter() {
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    @Inject BookModel mModel;

    @Override
    public void attachView(BookContract.View view) {
        this.view = view;
    }

    private void showLoading() {
        view.showLoading();
    }

    @Override
    public Subscription getBookList() {
        // doOnSubscribe is above subscribeOn(mainThread), so RxJava 1 runs showLoading on the main
        // thread.
        return mModel.doGetBookList()
          .doOnSubscribe(this::showLoading)
          .subscribeOn(AndroidSchedulers.mainThread())
          .subscribe(new CommonObserver<BaseResponse<BookDataInfo>>() {
              @Override
              public void onSuccess(BaseResponse<BookDataInfo> response) {
                  // response.data is passed on unchecked, so a null value reaches the view as
                  // null.
                  view.getBookListSuccess(response.data);
              }

              @Override
              public void onFail(ApiException e) {
                  view.showError(e.msg, e.code);
                  onFinish();
              }

              @Override
              public void onFinish() {
                  super.onFinish();
                  view.hideLoading();
              }
          });
    }

    public Subscription views(String bookSeriesId, String bookId) {
        return mModel.doViews(bookSeriesId, bookId)
          .subscribe(new CommonObserver<BaseResponse<String>>() {
              @Override
              public void onSuccess(BaseResponse<String> response) {
                  // 不需要有任何的处理流程
              }

              @Override
              public void onFail(ApiException e) {
                  // 不需要有任何的处理流程
              }
          });
    }


    @Override
    public void detachView() {
        this.view = null;
    }
}
