/*
 * Produces YouzanPresenter instances. Each get call runs provideInstance, which constructs a new
 * presenter and then assigns model from the stored provider. The provider's model therefore wins
 * over the one set during construction. newYouzanPresenter runs the constructor alone.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.YouzanModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouzanPresenter_Factory implements Factory<YouzanPresenter> {
  private final Provider<YouzanModel> modelProvider;

  public YouzanPresenter_Factory(Provider<YouzanModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public YouzanPresenter get() {
    return provideInstance(modelProvider);
  }

  /**
   * A new presenter and a new provider lookup happen on every call; nothing is cached.
   */
  public static YouzanPresenter provideInstance(Provider<YouzanModel> modelProvider) {
    YouzanPresenter instance = new YouzanPresenter();
    YouzanPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static YouzanPresenter_Factory create(Provider<YouzanModel> modelProvider) {
    return new YouzanPresenter_Factory(modelProvider);
  }

  public static YouzanPresenter newYouzanPresenter() {
    return new YouzanPresenter();
  }
}
