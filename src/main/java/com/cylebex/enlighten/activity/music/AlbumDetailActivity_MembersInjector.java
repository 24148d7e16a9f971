/*
 * Fills AlbumDetailActivity's injected presenter field with a MusicPresenter taken from a Dagger
 * Provider. create builds the injector. Each injectMembers call pulls one presenter and passes it
 * to the static injectMusicPresenter. That static method can also set the field directly, for
 * example in tests.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.MusicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumDetailActivity_MembersInjector implements MembersInjector<AlbumDetailActivity> {
  private final Provider<MusicPresenter> musicPresenterProvider;

  public AlbumDetailActivity_MembersInjector(Provider<MusicPresenter> musicPresenterProvider) {
    this.musicPresenterProvider = musicPresenterProvider;
  }

  public static MembersInjector<AlbumDetailActivity> create(
      Provider<MusicPresenter> musicPresenterProvider) {
    return new AlbumDetailActivity_MembersInjector(musicPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumDetailActivity instance) {
    // The provider is queried on every call, so each injection may get a fresh or a shared
    // presenter, depending on the provider.
    injectMusicPresenter(instance, musicPresenterProvider.get());
  }

  public static void injectMusicPresenter(AlbumDetailActivity instance, MusicPresenter musicPresenter) {
    instance.presenter = musicPresenter;
  }
}
