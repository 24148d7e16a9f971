/*
 * Fills MusicListActivity's two @Inject fields from the providers it was built with. injectMembers
 * asks each provider for an instance on every call and passes it to a static setter that writes
 * the field directly. That only works while those fields stay non-private and in this package.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicListActivity_MembersInjector implements MembersInjector<MusicListActivity> {
  private final Provider<MusicPresenter> musicPresenterProvider;

  private final Provider<UbPresenter> ubPresenterProvider;

  public MusicListActivity_MembersInjector(
      Provider<MusicPresenter> musicPresenterProvider, Provider<UbPresenter> ubPresenterProvider) {
    this.musicPresenterProvider = musicPresenterProvider;
    this.ubPresenterProvider = ubPresenterProvider;
  }

  public static MembersInjector<MusicListActivity> create(
      Provider<MusicPresenter> musicPresenterProvider, Provider<UbPresenter> ubPresenterProvider) {
    return new MusicListActivity_MembersInjector(musicPresenterProvider, ubPresenterProvider);
  }

  @Override
  public void injectMembers(MusicListActivity instance) {
    // Whether the two presenters are shared instances depends on how the providers are bound, not
    // on this class.
    injectMusicPresenter(instance, musicPresenterProvider.get());
    injectUbPresenter(instance, ubPresenterProvider.get());
  }

  public static void injectMusicPresenter(
      MusicListActivity instance, MusicPresenter musicPresenter) {
    instance.musicPresenter = musicPresenter;
  }

  public static void injectUbPresenter(
      MusicListActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }
}
