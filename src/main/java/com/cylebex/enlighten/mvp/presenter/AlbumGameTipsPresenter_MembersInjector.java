/*
 * Sets the model field of an AlbumGameTipsPresenter. injectMembers takes a value from the provider
 * on each call and passes it to the static injectModel, which the factory also uses.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.AlbumGameTipsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumGameTipsPresenter_MembersInjector implements MembersInjector<AlbumGameTipsPresenter> {
  private final Provider<AlbumGameTipsModel> modelProvider;

  public AlbumGameTipsPresenter_MembersInjector(Provider<AlbumGameTipsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AlbumGameTipsPresenter> create(
      Provider<AlbumGameTipsModel> modelProvider) {
    return new AlbumGameTipsPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(AlbumGameTipsPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * A plain field write, which needs the presenter's package-private field and so this class's
   * matching package.
   */
  public static void injectModel(AlbumGameTipsPresenter instance, AlbumGameTipsModel model) {
    instance.model = model;
  }
}
