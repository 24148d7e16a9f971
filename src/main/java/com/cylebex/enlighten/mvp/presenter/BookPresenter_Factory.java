/*
 * Dagger Factory for BookPresenter: get calls newInstance, whose constructor asks
 * MainApplication's base component to inject the instance, and then sets mModel from the provider
 * through BookPresenter_MembersInjector. create is a static shorthand for the constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BookModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookPresenter_Factory implements Factory<BookPresenter> {
  private final Provider<BookModel> modelProvider;

  public BookPresenter_Factory(Provider<BookModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BookPresenter get() {
    BookPresenter instance = newInstance();
    BookPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static BookPresenter_Factory create(Provider<BookModel> modelProvider) {
    return new BookPresenter_Factory(modelProvider);
  }

  public static BookPresenter newInstance() {
    return new BookPresenter();
  }
}
