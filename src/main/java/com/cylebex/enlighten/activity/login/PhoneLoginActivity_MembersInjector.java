/*
 * Fills PhoneLoginActivity's two @Inject presenter fields from Providers. injectMembers gets the
 * login presenter first, then the home presenter, and assigns each one directly to its field. The
 * static inject methods set a single field, and create is a factory equivalent to the constructor.
 */
package com.cylebex.enlighten.activity.login;

import com.cylebex.enlighten.mvp.presenter.HomePresenter;
import com.cylebex.enlighten.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivity_MembersInjector implements MembersInjector<PhoneLoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<HomePresenter> homePresenterProvider;

  public PhoneLoginActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<PhoneLoginActivity> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new PhoneLoginActivity_MembersInjector(loginPresenterProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(PhoneLoginActivity instance) {
    // Each call asks the provider for an instance, so whether activities share a presenter depends
    // on the provider's scope.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectLoginPresenter(
      PhoneLoginActivity instance, LoginPresenter loginPresenter) {
    // A direct field write from another class in the package, which is why the activity's injected
    // fields cannot be private.
    instance.loginPresenter = loginPresenter;
  }

  public static void injectHomePresenter(
      PhoneLoginActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
