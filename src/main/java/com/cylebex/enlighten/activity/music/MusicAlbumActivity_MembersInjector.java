/*
 * A Dagger MembersInjector that puts a MusicAlbumPresenter from the provider into the activity's
 * presenter field, which must not be private because it is assigned directly from this package.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.MusicAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicAlbumActivity_MembersInjector implements MembersInjector<MusicAlbumActivity> {
  private final Provider<MusicAlbumPresenter> presenterProvider;

  public MusicAlbumActivity_MembersInjector(Provider<MusicAlbumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicAlbumActivity> create(
      Provider<MusicAlbumPresenter> presenterProvider) {
    return new MusicAlbumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MusicAlbumActivity instance) {
    // Asks the provider for a presenter on every call, so whether the activity gets a shared
    // instance depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MusicAlbumActivity instance, MusicAlbumPresenter presenter) {
    instance.presenter = presenter;
  }
}
