/*
 * Puts the presenter into MasterSpeechActivity by taking one instance from the provider for each
 * injectMembers call. It writes that instance straight into the activity's certificatePresenter
 * field. The field must be set this way before onCreate calls attachView on it.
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
public final class MasterSpeechActivity_MembersInjector implements MembersInjector<MasterSpeechActivity> {
  public final Provider<GetCertificatePresenter> presenterProvider;

  public MasterSpeechActivity_MembersInjector(Provider<GetCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterSpeechActivity> create(
      Provider<GetCertificatePresenter> presenterProvider) {
    return new MasterSpeechActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterSpeechActivity instance) {
    // Calls get() again on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.classical.MasterSpeechActivity.presenter")
  public static void injectPresenter(MasterSpeechActivity instance,
      GetCertificatePresenter presenter) {
    instance.certificatePresenter = presenter;
  }
}
