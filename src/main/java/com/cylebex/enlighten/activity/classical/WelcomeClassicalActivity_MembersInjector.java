/*
 * Sets the activity's presenter field from a provider: injectMembers gets a presenter on each call
 * and passes it to injectPresenter, which writes the package-visible field directly.
 */
package com.cylebex.enlighten.activity.classical;

import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeClassicalActivity_MembersInjector implements MembersInjector<WelcomeClassicalActivity> {
  private final Provider<GetCertificatePresenter> presenterProvider;

  public WelcomeClassicalActivity_MembersInjector(Provider<GetCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeClassicalActivity> create(
      Provider<GetCertificatePresenter> presenterProvider) {
    return new WelcomeClassicalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeClassicalActivity instance) {
    // The provider is asked on every call, so whether the same presenter comes back depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WelcomeClassicalActivity instance, GetCertificatePresenter presenter) {
    instance.presenter = presenter;
  }
}
