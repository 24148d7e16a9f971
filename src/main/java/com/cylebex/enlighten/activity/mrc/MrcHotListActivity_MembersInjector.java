/*
 * Sets the presenter field of a MrcHotListActivity from a Dagger Provider. The constructor or
 * create keeps the provider. Each injectMembers call takes one HotListPresenter from it and passes
 * it to injectPresenter, which assigns the package-visible field.
 */
package com.cylebex.enlighten.activity.mrc;

import com.cylebex.enlighten.mvp.presenter.HotListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrcHotListActivity_MembersInjector
    implements MembersInjector<MrcHotListActivity> {
  private final Provider<HotListPresenter> presenterProvider;

  public MrcHotListActivity_MembersInjector(Provider<HotListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcHotListActivity> create(
      Provider<HotListPresenter> presenterProvider) {
    return new MrcHotListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcHotListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MrcHotListActivity instance, HotListPresenter presenter) {
    instance.presenter = presenter;
  }
}
