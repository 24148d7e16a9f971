/*
 * Builds VipMusicDetailPresenter instances for the dependency graph. get and provideInstance
 * construct the presenter, whose constructor already runs the component's inject, and then
 * overwrite model with the provider's value. newVipMusicDetailPresenter bypasses the provider, so
 * only the constructor's injection fills the model.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipMusicDetailModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipMusicDetailPresenter_Factory implements Factory<VipMusicDetailPresenter> {
  private final Provider<VipMusicDetailModel> modelProvider;

  public VipMusicDetailPresenter_Factory(Provider<VipMusicDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipMusicDetailPresenter get() {
    return provideInstance(modelProvider);
  }

  public static VipMusicDetailPresenter provideInstance(Provider<VipMusicDetailModel> modelProvider) {
    VipMusicDetailPresenter instance = new VipMusicDetailPresenter();
    VipMusicDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static VipMusicDetailPresenter_Factory create(
      Provider<VipMusicDetailModel> modelProvider) {
    return new VipMusicDetailPresenter_Factory(modelProvider);
  }

  public static VipMusicDetailPresenter newVipMusicDetailPresenter() {
    return new VipMusicDetailPresenter();
  }
}
