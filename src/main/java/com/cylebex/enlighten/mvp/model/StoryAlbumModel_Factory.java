/*
 * Builds StoryAlbumModel objects for Dagger. create() returns one shared stateless factory, and
 * each get() or newStoryAlbumModel() call constructs a fresh model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class StoryAlbumModel_Factory implements Factory<StoryAlbumModel> {
  private static final StoryAlbumModel_Factory INSTANCE = new StoryAlbumModel_Factory();

  @Override
  public StoryAlbumModel get() {
    return provideInstance();
  }

  public static StoryAlbumModel provideInstance() {
    return new StoryAlbumModel();
  }

  public static StoryAlbumModel_Factory create() {
    return INSTANCE;
  }

  public static StoryAlbumModel newStoryAlbumModel() {
    return new StoryAlbumModel();
  }
}
