/*
 * Fills AlbumListActivity's injected presenter field with a MusicPresenter from a Dagger Provider.
 * create builds the injector. Each injectMembers call takes one presenter and passes it to the
 * static injectMusicPresenter. That static method can also be called on its own to set the field.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.MusicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumListActivity_MembersInjector implements MembersInjector<AlbumListActivity> {
  private final Provider<MusicPresenter> musicPresenterProvider;

  public AlbumListActivity_MembersInjector(Provider<MusicPresenter> musicPresenterProvider) {
    this.musicPresenterProvider = musicPresenterProvider;
  }

  public static MembersInjector<AlbumListActivity> create(
      Provider<MusicPresenter> musicPresenterProvider) {
    return new AlbumListActivity_MembersInjector(musicPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumListActivity instance) {
    // A new get() runs for each injection, so sharing depends on what the provider returns.
    injectMusicPresenter(instance, musicPresenterProvider.get());
  }

  public static void injectMusicPresenter(AlbumListActivity instance, MusicPresenter musicPresenter) {
    instance.presenter = musicPresenter;
  }
}
