/*
 * Supplies CertificationShareActivity with its GetCertificatePresenter: injectMembers pulls one
 * instance from the provider on each call and writes it into the activity's public presenter field
 * through injectPresenter.
 */
package com.cylebex.enlighten.activity.courses.classical;

import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CertificationShareActivity_MembersInjector implements MembersInjector<CertificationShareActivity> {
  public final Provider<GetCertificatePresenter> presenterProvider;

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
    // A new get on the provider on each injection, so scoping of the presenter depends on how the
    // provider was built.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.CertificationShareActivity.presenter")
  public static void injectPresenter(CertificationShareActivity instance,
      GetCertificatePresenter presenter) {
    instance.presenter = presenter;
  }
}
