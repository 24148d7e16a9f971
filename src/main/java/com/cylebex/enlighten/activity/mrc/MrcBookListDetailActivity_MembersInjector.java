/*
 * Sets the presenter field of a MrcBookListDetailActivity from a Dagger Provider. The constructor,
 * reached directly or through create, keeps the provider. Each injectMembers call takes one
 * GetMrcBookListDetailInfoPresenter from it and hands it to injectPresenter, which writes the
 * package-visible field.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcBookListDetailActivity_MembersInjector
    implements MembersInjector<MrcBookListDetailActivity> {
  private final Provider<GetMrcBookListDetailInfoPresenter> presenterProvider;

  public MrcBookListDetailActivity_MembersInjector(
      Provider<GetMrcBookListDetailInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcBookListDetailActivity> create(
      Provider<GetMrcBookListDetailInfoPresenter> presenterProvider) {
    return new MrcBookListDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcBookListDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MrcBookListDetailActivity instance, GetMrcBookListDetailInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
