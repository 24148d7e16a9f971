/*
 * Assigns GamePresenter's model field from a Provider, either through injectMembers or through the
 * static injectMModel used by GamePresenter_Factory.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GameModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePresenter_MembersInjector implements MembersInjector<GamePresenter> {
  private final Provider<GameModel> modelProvider;

  public GamePresenter_MembersInjector(Provider<GameModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<GamePresenter> create(Provider<GameModel> modelProvider) {
    return new GamePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(GamePresenter instance) {
    // Calls the provider once per injection, so each presenter gets whatever model the provider
    // yields at that time.
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(GamePresenter instance, GameModel model) {
    instance.model = model;
  }
}
