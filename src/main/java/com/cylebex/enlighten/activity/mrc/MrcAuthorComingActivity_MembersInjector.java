/*
 * Sets the presenter field of a MrcAuthorComingActivity from a Dagger Provider. The constructor,
 * reached directly or through create, keeps the provider. Each injectMembers call asks it for a
 * MrcAuthorListPresenter and passes it to injectPresenter, which assigns the package-visible field
 * directly.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcAuthorComingActivity_MembersInjector
    implements MembersInjector<MrcAuthorComingActivity> {
  private final Provider<MrcAuthorListPresenter> presenterProvider;

  public MrcAuthorComingActivity_MembersInjector(
      Provider<MrcAuthorListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcAuthorComingActivity> create(
      Provider<MrcAuthorListPresenter> presenterProvider) {
    return new MrcAuthorComingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcAuthorComingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MrcAuthorComingActivity instance, MrcAuthorListPresenter presenter) {
    instance.presenter = presenter;
  }
}
