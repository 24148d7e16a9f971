/*
 * Dagger Factory for BookCategoryPresenter. get builds the presenter with its no-argument
 * constructor, which itself calls the application's base component, and then assigns the model
 * field from the stored provider through BookCategoryPresenter_MembersInjector. create only wraps
 * a provider; nothing is built until get is called, and each get yields a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BookCategoryModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookCategoryPresenter_Factory implements Factory<BookCategoryPresenter> {
  private final Provider<BookCategoryModel> modelProvider;

  public BookCategoryPresenter_Factory(Provider<BookCategoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BookCategoryPresenter get() {
    BookCategoryPresenter instance = newInstance();
    BookCategoryPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static BookCategoryPresenter_Factory create(Provider<BookCategoryModel> modelProvider) {
    return new BookCategoryPresenter_Factory(modelProvider);
  }

  public static BookCategoryPresenter newInstance() {
    return new BookCategoryPresenter();
  }
}
