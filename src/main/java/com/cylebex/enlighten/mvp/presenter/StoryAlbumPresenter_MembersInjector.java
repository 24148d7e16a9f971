/*
 * Sets the model field of a StoryAlbumPresenter. injectMembers fetches a model from the stored
 * provider on each call. The static injectModel accepts a model supplied by the caller, as the
 * factory does after building a presenter. Unlike the other injectors here, the method is named
 * injectModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.StoryAlbumModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryAlbumPresenter_MembersInjector implements MembersInjector<StoryAlbumPresenter> {
  private final Provider<StoryAlbumModel> modelProvider;

  public StoryAlbumPresenter_MembersInjector(Provider<StoryAlbumModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<StoryAlbumPresenter> create(Provider<StoryAlbumModel> modelProvider) {
    return new StoryAlbumPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(StoryAlbumPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(StoryAlbumPresenter instance, StoryAlbumModel model) {
    instance.model = model;
  }
}
