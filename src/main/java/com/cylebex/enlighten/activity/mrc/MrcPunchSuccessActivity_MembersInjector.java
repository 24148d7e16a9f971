/*
 * Sets the presenter field of a MrcPunchSuccessActivity from a Dagger Provider. The constructor,
 * reached directly or through create, keeps the provider. Each injectMembers call takes one
 * GetMrcPunchInfoPresenter from it and passes it to injectPresenter, which writes the
 * package-visible field.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcPunchSuccessActivity_MembersInjector
    implements MembersInjector<MrcPunchSuccessActivity> {
  private final Provider<GetMrcPunchInfoPresenter> presenterProvider;

  public MrcPunchSuccessActivity_MembersInjector(
      Provider<GetMrcPunchInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcPunchSuccessActivity> create(
      Provider<GetMrcPunchInfoPresenter> presenterProvider) {
    return new MrcPunchSuccessActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcPunchSuccessActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MrcPunchSuccessActivity instance, GetMrcPunchInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
