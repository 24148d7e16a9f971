/*
 * Puts a MusicPresenter-free presenter into MallActivity's injected field by way of a Dagger
 * Provider. create builds the injector. Each injectMembers call takes one presenter from the
 * provider and hands it to the static injectPresenter, which callers can also use directly to set
 * the field.
 */
package com.cylebex.enlighten.activity.mall;

import com.cylebex.enlighten.mvp.presenter.YouzanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallActivity_MembersInjector implements MembersInjector<MallActivity> {
  private final Provider<YouzanPresenter> youzanPresenterProvider;

  public MallActivity_MembersInjector(Provider<YouzanPresenter> youzanPresenterProvider) {
    this.youzanPresenterProvider = youzanPresenterProvider;
  }

  public static MembersInjector<MallActivity> create(
      Provider<YouzanPresenter> youzanPresenterProvider) {
    return new MallActivity_MembersInjector(youzanPresenterProvider);
  }

  @Override
  public void injectMembers(MallActivity instance) {
    // The provider is asked again on every call, so whether two activities share a presenter
    // depends on what the provider returns.
    injectPresenter(instance, youzanPresenterProvider.get());
  }

  public static void injectPresenter(MallActivity instance, YouzanPresenter presenter) {
    instance.presenter = presenter;
  }
}
