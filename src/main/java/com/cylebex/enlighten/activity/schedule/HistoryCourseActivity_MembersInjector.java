/*
 * Fills the activity's presenter field with a fresh value from the provider each time
 * injectMembers runs; the static helper does the actual field write and can be called on its own.
 */
package com.cylebex.enlighten.activity.schedule;

import com.cylebex.enlighten.mvp.presenter.HistoryCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryCourseActivity_MembersInjector
    implements MembersInjector<HistoryCourseActivity> {
  private final Provider<HistoryCoursePresenter> presenterProvider;

  public HistoryCourseActivity_MembersInjector(Provider<HistoryCoursePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryCourseActivity> create(
      Provider<HistoryCoursePresenter> presenterProvider) {
    return new HistoryCourseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryCourseActivity instance) {
    // Each call takes a new get() from the provider, so repeated injection may install a different
    // instance.
    injectHistoryCoursePresenter(instance, presenterProvider.get());
  }

  public static void injectHistoryCoursePresenter(
      HistoryCourseActivity instance, HistoryCoursePresenter presenter) {
    instance.presenter = presenter;
  }
}
