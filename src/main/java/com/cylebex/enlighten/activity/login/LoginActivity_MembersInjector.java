/*
 * Puts the two presenters into LoginActivity's injected fields. injectMembers takes one instance
 * from each Provider and assigns it through the static helpers, which can also be called on their
 * own. The Provider decides whether each call yields a new or a shared presenter.
 */
package com.cylebex.enlighten.activity.login;

import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
      return new LoginActivity_MembersInjector(loginPresenterProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The login presenter is set first, then the home presenter; each Provider's get runs once per
    // injectMembers call.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectLoginPresenter(
      LoginActivity instance, LoginPresenter loginPresenter) {
    // A direct field write, which works because the activity's injected fields have no access
    // modifier and this class is in the same package.
    instance.loginPresenter = loginPresenter;
  }

  public static void injectHomePresenter(
      LoginActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
