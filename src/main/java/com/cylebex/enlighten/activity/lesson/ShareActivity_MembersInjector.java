/*
 * Sets ShareActivity's ubPresenter from a Provider. injectMembers asks the provider for a value on
 * each call, and injectUbPresenter lets a caller assign a given presenter directly.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<UbPresenter> ubPresenterProvider;

  public ShareActivity_MembersInjector(Provider<UbPresenter> ubPresenterProvider) {
    this.ubPresenterProvider = ubPresenterProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<UbPresenter> ubPresenterProvider) {
    return new ShareActivity_MembersInjector(ubPresenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    injectUbPresenter(instance, ubPresenterProvider.get());
  }

  public static void injectUbPresenter(ShareActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }
}
