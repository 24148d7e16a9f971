/*
 * Creates GamePresenter instances. provideInstance constructs one and then assigns its model from
 * modelProvider, and get delegates to it with the stored provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GameModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePresenter_Factory implements Factory<GamePresenter> {
  private final Provider<GameModel> modelProvider;

  public GamePresenter_Factory(Provider<GameModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GamePresenter get() {
    return provideInstance(modelProvider);
  }

  public static GamePresenter provideInstance(Provider<GameModel> modelProvider) {
    GamePresenter instance = new GamePresenter();
    // Replaces the model already set by the constructor's component injection with the one from
    // modelProvider.
    GamePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static GamePresenter_Factory create(Provider<GameModel> modelProvider) {
    return new GamePresenter_Factory(modelProvider);
  }

  /**
   * Returns a presenter without consulting any provider.
   */
  public static GamePresenter newGamePresenter() {
    return new GamePresenter();
  }
}
