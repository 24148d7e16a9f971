package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipMusicModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and then sets its model from the provider, replacing what the
 * constructor's component injection assigned.
 */
public final class VipMusicPresenter_Factory implements Factory<VipMusicPresenter> {
  private final Provider<VipMusicModel> modelProvider;

  public VipMusicPresenter_Factory(Provider<VipMusicModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipMusicPresenter get() {
    return provideInstance(modelProvider);
  }

  public static VipMusicPresenter provideInstance(Provider<VipMusicModel> modelProvider) {
    VipMusicPresenter instance = new VipMusicPresenter();
    VipMusicPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static VipMusicPresenter_Factory create(Provider<VipMusicModel> modelProvider) {
    return new VipMusicPresenter_Factory(modelProvider);
  }

  /**
   * This bypasses the provider, so the model stays as the constructor set it.
   */
  public static VipMusicPresenter newVipMusicPresenter() {
    return new VipMusicPresenter();
  }
}
