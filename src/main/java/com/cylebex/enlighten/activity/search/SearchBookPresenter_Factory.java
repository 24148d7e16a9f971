/*
 * Builds SearchBookPresenter instances. get passes the stored model provider to the static
 * provideInstance, which constructs a presenter and then sets its mModel. newSearchBookPresenter
 * returns a presenter whose mModel is left unset.
 */
package com.cylebex.enlighten.activity.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBookPresenter_Factory implements Factory<SearchBookPresenter> {
  private final Provider<SearchBookModel> modelProvider;

  public SearchBookPresenter_Factory(Provider<SearchBookModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchBookPresenter get() {
    return provideInstance(modelProvider);
  }

  public static SearchBookPresenter provideInstance(Provider<SearchBookModel> modelProvider) {
    SearchBookPresenter instance = new SearchBookPresenter();
    // The model is assigned after construction, so the presenter's constructor cannot rely on
    // mModel.
    SearchBookPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SearchBookPresenter_Factory create(Provider<SearchBookModel> modelProvider) {
    return new SearchBookPresenter_Factory(modelProvider);
  }

  public static SearchBookPresenter newSearchBookPresenter() {
    return new SearchBookPresenter();
  }
}
