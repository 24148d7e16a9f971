/*
 * Dagger member injector that copies a MusicFavoritePresenter from its provider into the
 * activity's package-visible favoritePresenter field. injectMembers asks the provider on each call
 * and delegates to the static setter, which can also be called directly. The activity triggers it
 * through the component's inject call.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMusicPlayActivity_MembersInjector implements MembersInjector<NewMusicPlayActivity> {
  private final Provider<MusicFavoritePresenter> musicFavoritePresenterProvider;

  public NewMusicPlayActivity_MembersInjector(
      Provider<MusicFavoritePresenter> musicFavoritePresenterProvider) {
    this.musicFavoritePresenterProvider = musicFavoritePresenterProvider;
  }

  public static MembersInjector<NewMusicPlayActivity> create(
      Provider<MusicFavoritePresenter> musicFavoritePresenterProvider) {
    return new NewMusicPlayActivity_MembersInjector(musicFavoritePresenterProvider);
  }

  @Override
  public void injectMembers(NewMusicPlayActivity instance) {
    injectMusicFavoritePresenter(instance, musicFavoritePresenterProvider.get());
  }

  public static void injectMusicFavoritePresenter(NewMusicPlayActivity instance,
      MusicFavoritePresenter musicFavoritePresenter) {
    // Plain field assignment, so the field must not be private.
    instance.favoritePresenter = musicFavoritePresenter;
  }
}
