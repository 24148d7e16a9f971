/*
 * Builds AlbumGameTipDetailPresenter instances for Dagger. get() constructs one with new, and the
 * constructor already runs the component injection. It then sets the model field from the provider
 * through the members injector. create wraps a provider in a factory, and
 * newAlbumGameTipDetailPresenter returns an instance without the provider step.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.AlbumGameTipDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumGameTipDetailPresenter_Factory implements Factory<AlbumGameTipDetailPresenter> {
  private final Provider<AlbumGameTipDetailModel> modelProvider;

  public AlbumGameTipDetailPresenter_Factory(Provider<AlbumGameTipDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AlbumGameTipDetailPresenter get() {
    return provideInstance(modelProvider);
  }

  /**
   * Calls modelProvider.get() once per instance, so whether presenters share a model depends on
   * the provider's scoping.
   */
  public static AlbumGameTipDetailPresenter provideInstance(Provider<AlbumGameTipDetailModel> modelProvider) {
    AlbumGameTipDetailPresenter instance = new AlbumGameTipDetailPresenter();
    AlbumGameTipDetailPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static AlbumGameTipDetailPresenter_Factory create(
      Provider<AlbumGameTipDetailModel> modelProvider) {
    return new AlbumGameTipDetailPresenter_Factory(modelProvider);
  }

  public static AlbumGameTipDetailPresenter newAlbumGameTipDetailPresenter() {
    return new AlbumGameTipDetailPresenter();
  }
}
