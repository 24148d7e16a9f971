/*
 * Creates StoryAlbumPresenter instances. get delegates to provideInstance, which builds a new
 * presenter on every call and then sets its model from the stored provider. That assignment comes
 * after the constructor's own component injection and so replaces it. newStoryAlbumPresenter skips
 * the provider step.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.StoryAlbumModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryAlbumPresenter_Factory implements Factory<StoryAlbumPresenter> {
  private final Provider<StoryAlbumModel> modelProvider;

  public StoryAlbumPresenter_Factory(Provider<StoryAlbumModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public StoryAlbumPresenter get() {
    return provideInstance(modelProvider);
  }

  /**
   * The order is construct first, then inject, so the provider's model is the one left in the
   * field.
   */
  public static StoryAlbumPresenter provideInstance(Provider<StoryAlbumModel> modelProvider) {
    StoryAlbumPresenter instance = new StoryAlbumPresenter();
    StoryAlbumPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static StoryAlbumPresenter_Factory create(Provider<StoryAlbumModel> modelProvider) {
    return new StoryAlbumPresenter_Factory(modelProvider);
  }

  public static StoryAlbumPresenter newStoryAlbumPresenter() {
    return new StoryAlbumPresenter();
  }
}
