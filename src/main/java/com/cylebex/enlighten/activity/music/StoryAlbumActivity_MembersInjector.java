/*
 * Fills StoryAlbumActivity's @Inject presenter field. injectMembers takes a value from the held
 * Provider on each call and passes it to injectPresenter, which writes the package-private field
 * directly, so this class has to be in the same package.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.StoryAlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryAlbumActivity_MembersInjector implements MembersInjector<StoryAlbumActivity> {
  private final Provider<StoryAlbumPresenter> presenterProvider;

  public StoryAlbumActivity_MembersInjector(Provider<StoryAlbumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryAlbumActivity> create(
      Provider<StoryAlbumPresenter> presenterProvider) {
    return new StoryAlbumActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryAlbumActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      StoryAlbumActivity instance, StoryAlbumPresenter presenter) {
    instance.presenter = presenter;
  }
}
