/*
 * Assigns a SearchBookModel to a presenter's mModel field. injectMembers draws the model from the
 * provider on each call, and the static injectMModel is also used by the presenter factory.
 */
package com.cylebex.enlighten.activity.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBookPresenter_MembersInjector implements MembersInjector<SearchBookPresenter> {
  private final Provider<SearchBookModel> modelProvider;

  public SearchBookPresenter_MembersInjector(Provider<SearchBookModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SearchBookPresenter> create(Provider<SearchBookModel> modelProvider) {
    return new SearchBookPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SearchBookPresenter instance) {
    // Each call asks the provider again, so a fresh model may replace any earlier one.
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(SearchBookPresenter instance, SearchBookModel mModel) {
    instance.mModel = mModel;
  }
}
