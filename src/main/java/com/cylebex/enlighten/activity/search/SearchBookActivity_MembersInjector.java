/*
 * Fills a SearchBookActivity's mPresenter field. injectMembers draws a presenter from the provider
 * on each call, while the static injectMPresenter assigns a presenter the caller already holds.
 */
package com.cylebex.enlighten.activity.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBookActivity_MembersInjector implements MembersInjector<SearchBookActivity> {
  private final Provider<SearchBookPresenter> presenterProvider;

  public SearchBookActivity_MembersInjector(Provider<SearchBookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchBookActivity> create(Provider<SearchBookPresenter> presenterProvider) {
    return new SearchBookActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchBookActivity instance) {
    // Whether repeated injections share one presenter depends on the provider passed to the
    // constructor.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SearchBookActivity instance, SearchBookPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
