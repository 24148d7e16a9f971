/*
 * Sets PunchReadActivity's ubPresenter field from a Provider. injectMembers calls provider.get()
 * once per injection and passes the result to the static injectUbPresenter, which can also be
 * called directly with a ready instance.
 */
package com.cylebex.enlighten.activity.read;

import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchReadActivity_MembersInjector implements MembersInjector<PunchReadActivity> {
  private final Provider<UbPresenter> ubPresenterProvider;

  public PunchReadActivity_MembersInjector(Provider<UbPresenter> ubPresenterProvider) {
    this.ubPresenterProvider = ubPresenterProvider;
  }

  public static MembersInjector<PunchReadActivity> create(Provider<UbPresenter> ubPresenterProvider) {
    return new PunchReadActivity_MembersInjector(ubPresenterProvider);
  }

  @Override
  public void injectMembers(PunchReadActivity instance) {
    injectUbPresenter(instance, ubPresenterProvider.get());
  }

  /**
   * Writes the field directly from another class, which is why ubPresenter must stay non-private
   * and in this package.
   */
  public static void injectUbPresenter(PunchReadActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }
}
