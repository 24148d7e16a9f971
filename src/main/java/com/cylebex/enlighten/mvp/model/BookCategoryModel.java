/*
 * Fetches the list of book categories from the default API with no request arguments and returns
 * it as an Observable composed with RxUtils.io_main. The model keeps no state.
 */
package com.cylebex.enlighten.mvp.model;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.api.RetrofitUtils;
import com.cylebex.enlighten.api.RxUtils;
import com.cylebex.enlighten.bean.mrc.BookCategoryItem;
import com.cylebex.enlighten.mvp.contract.BookCategoryContract;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class BookCategoryModel implements BookCategoryContract.Model {

  /**
   * The constructor injects itself through the application's base component, so that component
   * must exist first.
   */
  @Inject
  public BookCategoryModel() {
    MainApplication.getInstance().getBaseComponent().inject(this);
  }

  @Override
  public Observable<BaseResponse<List<BookCategoryItem>>> getBookCategories() {
    return RetrofitUtils.getDefaultApi()
        .getBookCategories()
        .compose(RxUtils.io_main());
  }
}
