/*
 * Supplies SearchBookActivity with its presenter. injectMembers takes one SearchBookPresenter from
 * the provider held since construction and writes it straight into the activity's mPresenter field
 * through the static injectMPresenter helper. The create method and the constructor build the same
 * thing.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc.search;

import com.cylebex.enlighten.mvp.presenter.SearchBookPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchBookActivity_MembersInjector implements MembersInjector<SearchBookActivity> {
  public final Provider<SearchBookPresenter> presenterProvider;

  public SearchBookActivity_MembersInjector(Provider<SearchBookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchBookActivity> create(
      Provider<SearchBookPresenter> presenterProvider) {
    return new SearchBookActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchBookActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // how the provider is bound, not on this class.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.search.SearchBookActivity.mPresenter")
  public static void injectMPresenter(SearchBookActivity instance, SearchBookPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
