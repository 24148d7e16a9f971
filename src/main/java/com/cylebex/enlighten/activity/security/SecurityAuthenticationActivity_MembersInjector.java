/*
 * Fills the package-visible presenter field of SecurityAuthenticationActivity from a Provider.
 * injectMembers fetches an instance and passes it to the static injectMPresenter, which assigns it
 * directly. The activity calls inject in onCreate before presenter.attachView, so the field is set
 * before first use.
 */
package com.cylebex.enlighten.activity.security;

import com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityAuthenticationActivity_MembersInjector implements MembersInjector<SecurityAuthenticationActivity> {
  private final Provider<SecurityAuthPresenter> presenterProvider;

  public SecurityAuthenticationActivity_MembersInjector(Provider<SecurityAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityAuthenticationActivity> create(Provider<SecurityAuthPresenter> presenterProvider) {
    return new SecurityAuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityAuthenticationActivity instance) {
    // A fresh get() is made on each injection; whether it returns a shared presenter depends on
    // the provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SecurityAuthenticationActivity instance,
      SecurityAuthPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
