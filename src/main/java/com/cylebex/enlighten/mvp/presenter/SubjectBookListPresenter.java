/*
 * Loads the subject book list and hands it to an attached view. attachView stores the view and
 * detachView clears it. getBookList subscribes to the model's observable and returns the
 * Subscription so the caller can cancel it. On success, every lesson of each book gets a JSON copy
 * of that book's whole lesson list, and a non-empty list is then passed to the view. Failures go
 * to view.showError with the exception's message and code.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.google.gson.Gson;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.Book;
import com.cylebex.enlighten.mvp.base.CommonObserver;
import com.cylebex.enlighten.mvp.contract.SubjectBookListContract;
import com.cylebex.enlighten.mvp.model.SubjectBookListModel;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SubjectBookListPresenter implements SubjectBookListContract.Presenter {

    public SubjectBookListContract.View view;

    @Inject
    public SubjectBookListModel model;

    @Inject
    public SubjectBookListPresenter() {
        // The application's base component fills model here, so the field is set even when the
        // presenter is created with new rather than by its factory.
        MainApplication.getInstance().getBaseComponent().inject(this);
    }

    /**
     * 绑定View
     * */
    @Override
    public void attachView(SubjectBookListContract.View view) {

        this.view = view;

    }

    @Override
    public void detachView() {
        this.view = null;
    }


    @Override
    public Subscription getBookList() {

        return model.getBookList()
                .subscribe(new CommonObserver<BaseResponse<List<Book>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Book>> baseResponse) {
                        List<Book> bookList = baseResponse.data;
                        // The loop condition also guards against a null or empty list. Each book's
                        // lessons are serialized once with Gson, and the same string is stored on
                        // each of them. For example, a book with 3 lessons produces one JSON array
                        // of 3 entries, and all 3 lessons receive it.
                        for (int bookIndex = 0; bookList != null && !bookList.isEmpty() 
                        && bookIndex < bookList.size(); bookIndex++) {
                            String playList = new Gson().toJson(bookList.get(bookIndex).getLessons());
                            for(int i = 0; i < bookList.get(bookIndex).getLessons().size(); i++) {
                                bookList.get(bookIndex).getLessons().get(i).setPlayList(playList);
                            }
                        }

                        // A null or empty list triggers no view callback at all, so the view sees
                        // neither success nor error in that case.
                        if (bookList != null && !bookList.isEmpty()) {
                            view.getBookListSuccess(bookList);
                        }
                    }

                    @Override
                    public void onFail(ApiException apiException) {
                        view.showError(apiException.msg, apiException.code);
                    }
                });
    }


}
