/*
 * Builds VipGamePresenter instances for the dependency graph. get and provideInstance construct
 * the presenter, whose constructor already injects itself, and then assign model from the
 * provider, so the provider's instance is the one kept. newVipGamePresenter skips the provider and
 * relies only on the constructor's own injection.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipGameModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipGamePresenter_Factory implements Factory<VipGamePresenter> {
  private final Provider<VipGameModel> modelProvider;

  public VipGamePresenter_Factory(Provider<VipGameModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipGamePresenter get() {
    return provideInstance(modelProvider);
  }

  public static VipGamePresenter provideInstance(Provider<VipGameModel> modelProvider) {
    VipGamePresenter instance = new VipGamePresenter();
    VipGamePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static VipGamePresenter_Factory create(Provider<VipGameModel> modelProvider) {
    return new VipGamePresenter_Factory(modelProvider);
  }

  public static VipGamePresenter newVipGamePresenter() {
    return new VipGamePresenter();
  }
}
