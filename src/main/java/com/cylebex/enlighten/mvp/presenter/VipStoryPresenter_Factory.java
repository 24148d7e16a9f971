/*
 * Builds VipStoryPresenter instances for the dependency graph. get and provideInstance construct
 * the presenter, which injects itself in its constructor, and then set model from the provider, so
 * the provider's value wins. newVipStoryPresenter uses only the constructor's injection.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipStoryModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipStoryPresenter_Factory implements Factory<VipStoryPresenter> {
  private final Provider<VipStoryModel> modelProvider;

  public VipStoryPresenter_Factory(Provider<VipStoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipStoryPresenter get() {
    return provideInstance(modelProvider);
  }

  public static VipStoryPresenter provideInstance(Provider<VipStoryModel> modelProvider) {
    VipStoryPresenter instance = new VipStoryPresenter();
    VipStoryPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static VipStoryPresenter_Factory create(Provider<VipStoryModel> modelProvider) {
    return new VipStoryPresenter_Factory(modelProvider);
  }

  public static VipStoryPresenter newVipStoryPresenter() {
    return new VipStoryPresenter();
  }
}
