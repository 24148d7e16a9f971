/*
 * Fills the package-visible presenter field of SecurityDigitalPinActivity from a Provider.
 * injectMembers fetches an instance and hands it to the static injectMPresenter, which assigns it.
 * The activity calls inject in onCreate before presenter.attachView, so the field is set before it
 * is used.
 */
package com.cylebex.enlighten.activity.security;

import com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityDigitalPinActivity_MembersInjector implements MembersInjector<SecurityDigitalPinActivity> {
  private final Provider<SecurityDigitalPinPresenter> presenterProvider;

  public SecurityDigitalPinActivity_MembersInjector(Provider<SecurityDigitalPinPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecurityDigitalPinActivity> create(Provider<SecurityDigitalPinPresenter> presenterProvider) {
    return new SecurityDigitalPinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityDigitalPinActivity instance) {
    // Each injection calls get() on the provider once. Whether that instance is shared is up to
    // the provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SecurityDigitalPinActivity instance,
      SecurityDigitalPinPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
