package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipMusicModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This assigns the provider's model to the package-private field. injectMembers and the factory
 * both go through injectMModel.
 */
public final class VipMusicPresenter_MembersInjector implements MembersInjector<VipMusicPresenter> {
  private final Provider<VipMusicModel> modelProvider;

  public VipMusicPresenter_MembersInjector(Provider<VipMusicModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipMusicPresenter> create(Provider<VipMusicModel> modelProvider) {
    return new VipMusicPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipMusicPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(VipMusicPresenter instance, VipMusicModel mModel) {
    instance.model = mModel;
  }
}
