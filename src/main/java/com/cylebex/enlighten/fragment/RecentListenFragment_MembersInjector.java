/*
 * Sets the presenter field of a RecentListenFragment to a ListenRecentlyPresenter through Dagger's
 * MembersInjector. injectMembers gets the presenter from the stored provider on every call. The
 * static injectPresenter only assigns the field, for callers that already hold a presenter.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentListenFragment_MembersInjector implements MembersInjector<RecentListenFragment> {
  private final Provider<ListenRecentlyPresenter> presenterProvider;

  public RecentListenFragment_MembersInjector(
      Provider<ListenRecentlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentListenFragment> create(
      Provider<ListenRecentlyPresenter> presenterProvider) {
    return new RecentListenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentListenFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecentListenFragment instance,
      ListenRecentlyPresenter presenter) {
    instance.presenter = presenter;
  }
}
