/*
 * Supplies LocalVideoActivity's presenter through Dagger: injectMembers takes a fresh value from
 * the Provider on each call and assigns it straight to the field. For that to work, the field
 * cannot be private.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalVideoActivity_MembersInjector implements MembersInjector<LocalVideoActivity> {
  private final Provider<LocalMediaPresenter> presenterProvider;

  public LocalVideoActivity_MembersInjector(Provider<LocalMediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalVideoActivity> create(
      Provider<LocalMediaPresenter> presenterProvider) {
    return new LocalVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalVideoActivity instance) {
    // Calls get() once per injection, so each activity instance receives whatever presenter the
    // provider returns at that moment.
    injectLocalMediaPresenter(instance, presenterProvider.get());
  }

  public static void injectLocalMediaPresenter(
      LocalVideoActivity instance, LocalMediaPresenter presenter) {
    // A direct field write: the presenter stays null until injection runs.
    instance.presenter = presenter;
  }
}
