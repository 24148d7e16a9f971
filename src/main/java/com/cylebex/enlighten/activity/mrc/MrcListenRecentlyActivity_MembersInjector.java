/*
 * Sets the presenter field of a MrcListenRecentlyActivity from a Dagger Provider. The constructor,
 * reached directly or through create, keeps the provider. Each injectMembers call takes one
 * ListenRecentlyPresenter from it and passes it to injectPresenter, which writes the
 * package-visible field.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcListenRecentlyActivity_MembersInjector
    implements MembersInjector<MrcListenRecentlyActivity> {
  private final Provider<ListenRecentlyPresenter> presenterProvider;

  public MrcListenRecentlyActivity_MembersInjector(
      Provider<ListenRecentlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcListenRecentlyActivity> create(
      Provider<ListenRecentlyPresenter> presenterProvider) {
    return new MrcListenRecentlyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcListenRecentlyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MrcListenRecentlyActivity instance, ListenRecentlyPresenter presenter) {
    instance.presenter = presenter;
  }
}
