/*
 * Dagger factory for GameDetailModel; create() returns a single shared factory and get() builds a
 * new model on each call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameDetailModel_Factory implements Factory<GameDetailModel> {
  @Override
  public GameDetailModel get() {
    return newInstance();
  }

  public static GameDetailModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Runs the constructor, which injects through MainApplication.
   */
  public static GameDetailModel newInstance() {
    return new GameDetailModel();
  }

  /**
   * Lazy holder; the JVM creates INSTANCE once, when this class is first initialized.
   */
  public static final class InstanceHolder {
    public static final GameDetailModel_Factory INSTANCE = new GameDetailModel_Factory();

    private InstanceHolder() {}

    public static GameDetailModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
