/*
 * Sets MusicAlbumPresenter's model field from a Provider, either through injectMembers with the
 * stored provider or through the static injectModel called by MusicAlbumPresenter_Factory.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MusicAlbumModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicAlbumPresenter_MembersInjector implements MembersInjector<MusicAlbumPresenter> {
  private final Provider<MusicAlbumModel> modelProvider;

  public MusicAlbumPresenter_MembersInjector(Provider<MusicAlbumModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MusicAlbumPresenter> create(Provider<MusicAlbumModel> modelProvider) {
    return new MusicAlbumPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MusicAlbumPresenter instance) {
    // Takes a model from the provider on each injection; nothing is cached between calls.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(MusicAlbumPresenter instance, MusicAlbumModel model) {
    instance.model = model;
  }
}
