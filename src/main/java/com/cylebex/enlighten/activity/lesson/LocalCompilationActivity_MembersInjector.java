/*
 * Sets LocalCompilationActivity's presenter field. injectMembers takes one presenter from the
 * provider on each call and hands it to the static injectMPresenter, which can also assign an
 * already built presenter. It must run before the activity attaches to its presenter.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalCompilationActivity_MembersInjector implements MembersInjector<LocalCompilationActivity> {
  private final Provider<LocalCompilationPresenter> presenterProvider;

  public LocalCompilationActivity_MembersInjector(Provider<LocalCompilationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<LocalCompilationActivity> create(Provider<LocalCompilationPresenter> presenterProvider) {
    return new LocalCompilationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalCompilationActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(LocalCompilationActivity instance, LocalCompilationPresenter presenter) {
    instance.presenter = presenter;
  }
}
