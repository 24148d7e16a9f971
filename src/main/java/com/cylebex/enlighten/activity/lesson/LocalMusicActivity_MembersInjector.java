/*
 * Fills the activity's presenter field from a Provider. injectMembers asks the provider for one
 * presenter per call and assigns it straight to the field, which works because the field is
 * package-private in the same package.
 */
package com.cylebex.enlighten.activity.lesson;

import com.cylebex.enlighten.mvp.presenter.LocalMediaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalMusicActivity_MembersInjector implements MembersInjector<LocalMusicActivity> {
  private final Provider<LocalMediaPresenter> presenterProvider;

  public LocalMusicActivity_MembersInjector(Provider<LocalMediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalMusicActivity> create(
      Provider<LocalMediaPresenter> presenterProvider) {
    return new LocalMusicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalMusicActivity instance) {
    injectLocalMediaPresenter(instance, presenterProvider.get());
  }

  public static void injectLocalMediaPresenter(
      LocalMusicActivity instance, LocalMediaPresenter localMediaPresenter) {
    // Direct assignment with no null check; whatever the provider returns is stored.
    instance.presenter = localMediaPresenter;
  }
}
