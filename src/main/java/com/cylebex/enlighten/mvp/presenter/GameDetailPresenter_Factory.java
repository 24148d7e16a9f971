/*
 * Builds GameDetailPresenter instances for the Dagger graph. get() creates the presenter with its
 * no-argument constructor, then pulls a GameDetailModel from modelProvider and hands it to
 * GameDetailPresenter_MembersInjector.injectMModel, so each call yields a new presenter with its
 * model set.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GameDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameDetailPresenter_Factory implements Factory<GameDetailPresenter> {
  // Queried once per get() call; whether presenters share one model depends on how the component
  // binds GameDetailModel.
  public final Provider<GameDetailModel> modelProvider;

  public GameDetailPresenter_Factory(Provider<GameDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GameDetailPresenter get() {
    GameDetailPresenter instance = newInstance();
    // The injector's assignment runs after construction, so it replaces whatever the field held
    // when the constructor returned.
    GameDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static GameDetailPresenter_Factory create(Provider<GameDetailModel> modelProvider) {
    return new GameDetailPresenter_Factory(modelProvider);
  }

  // Creates the presenter without injecting anything; the model stays unset unless the caller
  // injects it.
  public static GameDetailPresenter newInstance() {
    return new GameDetailPresenter();
  }
}
