/*
 * Builds GameModel objects for Dagger. create() returns one shared stateless factory, and each
 * get() constructs a fresh model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class GameModel_Factory implements Factory<GameModel> {
  private static final GameModel_Factory INSTANCE = new GameModel_Factory();

  @Override
  public GameModel get() {
    return provideInstance();
  }

  public static GameModel provideInstance() {
    return new GameModel();
  }

  public static GameModel_Factory create() {
    return INSTANCE;
  }

  public static GameModel newGameModel() {
    return new GameModel();
  }
}
