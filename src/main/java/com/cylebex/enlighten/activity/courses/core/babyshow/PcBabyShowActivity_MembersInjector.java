/*
 * Sets the presenter field of a PcBabyShowActivity from the provider held by this injector. create
 * or the constructor stores the provider. Each injectMembers call then asks it for a presenter and
 * hands that to injectPresenter, which writes the field directly, so the field must not be
 * private.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow;

import com.cylebex.enlighten.mvp.presenter.PcBabyShowPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PcBabyShowActivity_MembersInjector implements MembersInjector<PcBabyShowActivity> {
  public final Provider<PcBabyShowPresenter> presenterProvider;

  public PcBabyShowActivity_MembersInjector(Provider<PcBabyShowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PcBabyShowActivity> create(
      Provider<PcBabyShowPresenter> presenterProvider) {
    return new PcBabyShowActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PcBabyShowActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.core.babyshow.PcBabyShowActivity.presenter")
  public static void injectPresenter(PcBabyShowActivity instance, PcBabyShowPresenter presenter) {
    // Static, so a caller that already holds a presenter can set the field without going through a
    // provider.
    instance.presenter = presenter;
  }
}
