/*
 * Fills BabyInfoActivity's presenter field from a Provider. injectMembers calls get() once per
 * injection and assigns the result straight to the field, so that field must stay non-private and
 * in this package.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.BabyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyInfoActivity_MembersInjector implements MembersInjector<BabyInfoActivity> {
  private final Provider<BabyPresenter> presenterProvider;

  public BabyInfoActivity_MembersInjector(Provider<BabyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BabyInfoActivity> create(Provider<BabyPresenter> presenterProvider) {
    return new BabyInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BabyInfoActivity instance) {
    // Whether instances are shared across activities depends on the scope the provider was bound
    // with.
    injectBabyPresenter(instance, presenterProvider.get());
  }

  public static void injectBabyPresenter(BabyInfoActivity instance, BabyPresenter presenter) {
    instance.presenter = presenter;
  }
}
