/*
 * Fills the presenter field of a MasterSpeechActivity from a Dagger Provider. Each injectMembers
 * call asks the provider for an instance and stores it through the static injectPresenter.
 */
package com.cylebex.enlighten.activity.classical;

import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MasterSpeechActivity_MembersInjector implements MembersInjector<MasterSpeechActivity> {
  private final Provider<GetCertificatePresenter> presenterProvider;

  public MasterSpeechActivity_MembersInjector(
      Provider<GetCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterSpeechActivity> create(
      Provider<GetCertificatePresenter> presenterProvider) {
    return new MasterSpeechActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterSpeechActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MasterSpeechActivity instance,
      GetCertificatePresenter presenter) {
    // Writes the package-private field directly, which needs this class to share the activity's
    // package.
    instance.presenter = presenter;
  }
}
