/*
 * Fills CertificationShareActivity's presenter field. injectMembers takes one
 * GetCertificatePresenter from the provider and stores it, and create wraps a provider in a new
 * injector. The activity's initData calls inject on the base component before
 * presenter.attachView, so the field is set by the time it is used.
 */
package com.cylebex.enlighten.activity.classical;

import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationShareActivity_MembersInjector
    implements MembersInjector<CertificationShareActivity> {
  private final Provider<GetCertificatePresenter> presenterProvider;

  public CertificationShareActivity_MembersInjector(
      Provider<GetCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CertificationShareActivity> create(
      Provider<GetCertificatePresenter> presenterProvider) {
    return new CertificationShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CertificationShareActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CertificationShareActivity instance, GetCertificatePresenter presenter) {
    instance.presenter = presenter;
  }
}
