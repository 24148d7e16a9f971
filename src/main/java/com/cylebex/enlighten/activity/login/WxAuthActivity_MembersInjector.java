/*
 * Fills WxAuthActivity's two @Inject presenter fields from Providers. injectMembers gets the login
 * presenter first, then the home presenter, and writes each one straight into the activity's
 * package-visible field. create is a static factory equivalent to the constructor, and the static
 * inject methods set one field at a time.
 */
package com.cylebex.enlighten.activity.login;

import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxAuthActivity_MembersInjector implements MembersInjector<WxAuthActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<HomePresenter> homePresenterProvider;

  public WxAuthActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<WxAuthActivity> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new WxAuthActivity_MembersInjector(loginPresenterProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(WxAuthActivity instance) {
    // The order matters only in that loginPresenter must be set before onCreate calls attachView,
    // which happens after inject returns.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectLoginPresenter(
      WxAuthActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectHomePresenter(
      WxAuthActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
