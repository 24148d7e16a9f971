/*
 * Dagger Factory for BookPunchPresenter. get builds the presenter with newInstance, whose
 * constructor asks MainApplication's base component to inject it, and then sets the model field
 * from the provider through BookPunchPresenter_MembersInjector. Each get call returns a new
 * presenter with whatever model the provider gives at that time.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.BookPunchModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookPunchPresenter_Factory implements Factory<BookPunchPresenter> {
  private final Provider<BookPunchModel> modelProvider;

  public BookPunchPresenter_Factory(Provider<BookPunchModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public BookPunchPresenter get() {
    BookPunchPresenter instance = newInstance();
    BookPunchPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static BookPunchPresenter_Factory create(Provider<BookPunchModel> modelProvider) {
    return new BookPunchPresenter_Factory(modelProvider);
  }

  public static BookPunchPresenter newInstance() {
    return new BookPunchPresenter();
  }
}
