/*
 * Sets the activity's presenter field from a Provider. injectMembers asks the provider for an
 * instance on each call and passes it to the static injectHistoryCoursePresenter, which writes the
 * field directly, so that field has to stay non-private and in this package. create is only a
 * factory over the constructor.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryCourseActivity_MembersInjector implements
    MembersInjector<HistoryCourseActivity> {
  private final Provider<HistoryCoursePresenter> presenterProvider;

  public HistoryCourseActivity_MembersInjector(
      Provider<HistoryCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryCourseActivity> create(
      Provider<HistoryCoursePresenter> presenterProvider) {
    return new HistoryCourseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryCourseActivity instance) {
    injectHistoryCoursePresenter(instance, presenterProvider.get());
  }

  public static void injectHistoryCoursePresenter(HistoryCourseActivity instance,
      HistoryCoursePresenter presenter) {
    instance.presenter = presenter;
  }
}
