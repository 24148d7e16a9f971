/*
 * Fills WelcomeClassicalActivity's presenter field for Dagger. injectMembers asks the provider for
 * a GetCertificatePresenter and hands it to injectPresenter, which writes the public field
 * directly. The provider is asked once per injectMembers call, so each injection gets whatever
 * instance the provider returns.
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
public final class WelcomeClassicalActivity_MembersInjector implements MembersInjector<WelcomeClassicalActivity> {
  public final Provider<GetCertificatePresenter> presenterProvider;

  public WelcomeClassicalActivity_MembersInjector(Provider<GetCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeClassicalActivity> create(
      Provider<GetCertificatePresenter> presenterProvider) {
    return new WelcomeClassicalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeClassicalActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; the annotation records which field it
   * sets.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.WelcomeClassicalActivity.presenter")
  public static void injectPresenter(WelcomeClassicalActivity instance,
      GetCertificatePresenter presenter) {
    instance.presenter = presenter;
  }
}
