/*
 * Assigns the model field of an AlbumGameTipDetailPresenter from a Provider. injectMembers fetches
 * a value from the provider on each call and hands it to the static injectModel, which the factory
 * also calls directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.AlbumGameTipDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumGameTipDetailPresenter_MembersInjector implements MembersInjector<AlbumGameTipDetailPresenter> {
  private final Provider<AlbumGameTipDetailModel> modelProvider;

  public AlbumGameTipDetailPresenter_MembersInjector(Provider<AlbumGameTipDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AlbumGameTipDetailPresenter> create(
      Provider<AlbumGameTipDetailModel> modelProvider) {
    return new AlbumGameTipDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(AlbumGameTipDetailPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must stay in the
   * presenter's package.
   */
  public static void injectModel(AlbumGameTipDetailPresenter instance,
      AlbumGameTipDetailModel model) {
    instance.model = model;
  }
}
