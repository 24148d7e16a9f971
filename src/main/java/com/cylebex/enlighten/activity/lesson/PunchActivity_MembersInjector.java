/*
 * Dagger member injector for the activity: it keeps a UbPresenter provider and, for each
 * injectMembers call, takes an instance from the provider and assigns it to the activity's
 * package-visible ubPresenter field through the static injectUbPresenter.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchActivity_MembersInjector implements MembersInjector<PunchActivity> {
  private final Provider<UbPresenter> ubPresenterProvider;

  public PunchActivity_MembersInjector(Provider<UbPresenter> ubPresenterProvider) {
    this.ubPresenterProvider = ubPresenterProvider;
  }

  public static MembersInjector<PunchActivity> create(Provider<UbPresenter> ubPresenterProvider) {
    return new PunchActivity_MembersInjector(ubPresenterProvider);
  }

  @Override
  public void injectMembers(PunchActivity instance) {
    injectUbPresenter(instance, ubPresenterProvider.get());
  }

  public static void injectUbPresenter(PunchActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }
}
