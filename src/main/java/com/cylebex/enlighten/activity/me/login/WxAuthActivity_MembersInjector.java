/*
 * Sets WxAuthActivity's loginPresenter and homePresenter fields from two Providers. injectMembers
 * fetches one value from each provider and passes it to the matching static setter, login
 * presenter first, then home presenter. The setters write the fields directly, so both fields must
 * stay non-private.
 */
package com.cylebex.enlighten.activity.me.login;

import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WxAuthActivity_MembersInjector implements MembersInjector<WxAuthActivity> {
  public final Provider<LoginPresenter> loginPresenterProvider;

  public final Provider<HomePresenter> homePresenterProvider;

  public WxAuthActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same login-then-home order.
   */
  public static MembersInjector<WxAuthActivity> create(
      Provider<LoginPresenter> loginPresenterProvider, Provider<HomePresenter> homePresenterProvider) {
    return new WxAuthActivity_MembersInjector(loginPresenterProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(WxAuthActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.login.WxAuthActivity.loginPresenter")
  public static void injectLoginPresenter(WxAuthActivity instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  /**
   * Each static setter can be called on its own with any instance, without going through the
   * providers.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.login.WxAuthActivity.homePresenter")
  public static void injectHomePresenter(WxAuthActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
