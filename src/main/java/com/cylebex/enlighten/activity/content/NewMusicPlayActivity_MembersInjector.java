/*
 * Dagger members injector that sets the activity's musicFavoritePresenter field from the provider
 * passed in at creation.
 */
package com.cylebex.enlighten.activity.content;

import com.cylebex.enlighten.mvp.presenter.MusicFavoritePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NewMusicPlayActivity_MembersInjector implements MembersInjector<NewMusicPlayActivity> {
  public final Provider<MusicFavoritePresenter> musicFavoritePresenterProvider;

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
    // Calls the provider on every injection, so whether two injections share a presenter depends
    // on how that provider is scoped.
    injectMusicFavoritePresenter(instance, musicFavoritePresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.NewMusicPlayActivity.musicFavoritePresenter")
  public static void injectMusicFavoritePresenter(NewMusicPlayActivity instance,
      MusicFavoritePresenter musicFavoritePresenter) {
    // A direct field write, which is why the target field cannot be private.
    instance.musicFavoritePresenter = musicFavoritePresenter;
  }
}
