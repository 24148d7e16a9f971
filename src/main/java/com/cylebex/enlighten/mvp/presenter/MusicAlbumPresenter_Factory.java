/*
 * Produces MusicAlbumPresenter instances. provideInstance constructs the presenter, whose
 * constructor injects through the application component, and then sets its model from
 * modelProvider; get runs this with the stored provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MusicAlbumModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicAlbumPresenter_Factory implements Factory<MusicAlbumPresenter> {
  private final Provider<MusicAlbumModel> modelProvider;

  public MusicAlbumPresenter_Factory(Provider<MusicAlbumModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MusicAlbumPresenter get() {
    return provideInstance(modelProvider);
  }

  public static MusicAlbumPresenter provideInstance(Provider<MusicAlbumModel> modelProvider) {
    MusicAlbumPresenter instance = new MusicAlbumPresenter();
    // Overwrites the constructor-injected model with the provider's, so the provider decides which
    // model is used.
    MusicAlbumPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MusicAlbumPresenter_Factory create(Provider<MusicAlbumModel> modelProvider) {
    return new MusicAlbumPresenter_Factory(modelProvider);
  }

  /**
   * Leaves the model as the constructor injected it.
   */
  public static MusicAlbumPresenter newMusicAlbumPresenter() {
    return new MusicAlbumPresenter();
  }
}
