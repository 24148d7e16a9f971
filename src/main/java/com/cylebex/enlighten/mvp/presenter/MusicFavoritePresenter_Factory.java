/*
 * Supplies MusicFavoritePresenter instances for injection. get constructs a fresh presenter with
 * newInstance, whose constructor already asks the application component for its model. It then
 * assigns model again from the provider through the members injector's injectMModel, so each call
 * yields a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MusicFavoriteModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicFavoritePresenter_Factory implements Factory<MusicFavoritePresenter> {
  public final Provider<MusicFavoriteModel> modelProvider;

  public MusicFavoritePresenter_Factory(Provider<MusicFavoriteModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MusicFavoritePresenter get() {
    MusicFavoritePresenter instance = newInstance();
    MusicFavoritePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MusicFavoritePresenter_Factory create(Provider<MusicFavoriteModel> modelProvider) {
    return new MusicFavoritePresenter_Factory(modelProvider);
  }

  /**
   * Keeps plain construction separate from the field injection that get performs afterwards.
   */
  public static MusicFavoritePresenter newInstance() {
    return new MusicFavoritePresenter();
  }
}
