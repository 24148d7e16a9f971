/*
 * Builds AlbumGameTipsPresenter instances for Dagger. get() calls new, which runs the component
 * injection in the constructor, and then sets the model field from the provider through the
 * members injector. create wraps a provider, and newAlbumGameTipsPresenter skips the provider
 * step.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.AlbumGameTipsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumGameTipsPresenter_Factory implements Factory<AlbumGameTipsPresenter> {
  private final Provider<AlbumGameTipsModel> modelProvider;

  public AlbumGameTipsPresenter_Factory(Provider<AlbumGameTipsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AlbumGameTipsPresenter get() {
    return provideInstance(modelProvider);
  }

  /**
   * Each call fetches a model from the provider, so one factory can produce many presenters that
   * share the provider's scoping.
   */
  public static AlbumGameTipsPresenter provideInstance(Provider<AlbumGameTipsModel> modelProvider) {
    AlbumGameTipsPresenter instance = new AlbumGameTipsPresenter();
    AlbumGameTipsPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static AlbumGameTipsPresenter_Factory create(Provider<AlbumGameTipsModel> modelProvider) {
    return new AlbumGameTipsPresenter_Factory(modelProvider);
  }

  public static AlbumGameTipsPresenter newAlbumGameTipsPresenter() {
    return new AlbumGameTipsPresenter();
  }
}
