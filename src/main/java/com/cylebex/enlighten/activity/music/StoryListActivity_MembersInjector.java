/*
 * Writes MusicPresenter and UbPresenter instances into a StoryListActivity's package-visible
 * fields. Each injectMembers call takes a fresh value from each Provider. The static inject
 * methods set a single field directly.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.MusicPresenter;
import com.cylebex.enlighten.mvp.presenter.UbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryListActivity_MembersInjector implements MembersInjector<StoryListActivity> {
  private final Provider<MusicPresenter> musicPresenterProvider;
  private final Provider<UbPresenter> ubPresenterProvider;

  public StoryListActivity_MembersInjector(Provider<MusicPresenter> musicPresenterProvider,
      Provider<UbPresenter> ubPresenterProvider) {
    this.musicPresenterProvider = musicPresenterProvider;
    this.ubPresenterProvider = ubPresenterProvider;
  }

  public static MembersInjector<StoryListActivity> create(
      Provider<MusicPresenter> musicPresenterProvider,
      Provider<UbPresenter> ubPresenterProvider) {
    return new StoryListActivity_MembersInjector(musicPresenterProvider, ubPresenterProvider);
  }

  /**
   * Sets musicPresenter first, then ubPresenter; the activity calls attachView only after this
   * returns, as onCreate does.
   */
  @Override
  public void injectMembers(StoryListActivity instance) {
    injectMusicPresenter(instance, musicPresenterProvider.get());
    injectUbPresenter(instance, ubPresenterProvider.get());
  }

  public static void injectMusicPresenter(
      StoryListActivity instance, MusicPresenter musicPresenter) {
    instance.musicPresenter = musicPresenter;
  }

  public static void injectUbPresenter(
      StoryListActivity instance, UbPresenter ubPresenter) {
    instance.ubPresenter = ubPresenter;
  }
}
