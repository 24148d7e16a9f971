/*
 * MVP contract that loads the book categories. The presenter starts the request and returns its
 * Subscription. The model yields the categories wrapped in a BaseResponse, and the view receives
 * the list on success.
 */
package com.cylebex.enlighten.mvp.contract;

import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.bean.mrc.BookCategoryItem;
import com.cylebex.enlighten.mvp.base.BaseModel;
import com.cylebex.enlighten.mvp.base.BasePresenter;
import com.cylebex.enlighten.mvp.base.BaseView;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public interface BookCategoryContract {

    interface Presenter extends BasePresenter<BookCategoryContract.View> {
        Subscription getBookCategories();
    }

    interface View extends BaseView {
        //获取书籍分类成功，返回分类列表
        void getBookCategoriesSuccess(List<BookCategoryItem> categories);

    }

    interface Model extends BaseModel {
        Observable<BaseResponse<List<BookCategoryItem>>> getBookCategories();
    }
}
