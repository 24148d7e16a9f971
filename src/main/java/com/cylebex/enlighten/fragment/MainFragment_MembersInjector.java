/*
 * Fills the two presenter fields of a MainFragment that already exists, using Providers held since
 * construction. injectMembers takes one value from each provider and passes it to the matching
 * static setter. The setters write the fragment's package-visible fields directly, so the fragment
 * cannot use those presenters until injection has run.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<GetCertificatePresenter> certificatePresenterProvider;

  public MainFragment_MembersInjector(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<GetCertificatePresenter> certificatePresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
    this.certificatePresenterProvider = certificatePresenterProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<MainPresenter> mainPresenterProvider,
      Provider<GetCertificatePresenter> certificatePresenterProvider) {
    return new MainFragment_MembersInjector(mainPresenterProvider, certificatePresenterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The main presenter is written before the certificate presenter, so if the certificate
    // provider throws, the fragment is left with mainPresenter set and certificatePresenter unset.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectCertificatePresenter(instance, certificatePresenterProvider.get());
  }

  public static void injectMainPresenter(
      MainFragment instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectCertificatePresenter(
      MainFragment instance, GetCertificatePresenter certificatePresenter) {
    instance.certificatePresenter = certificatePresenter;
  }
}
