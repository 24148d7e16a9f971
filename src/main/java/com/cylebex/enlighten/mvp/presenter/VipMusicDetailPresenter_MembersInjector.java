/*
 * Assigns the model field of an existing VipMusicDetailPresenter. injectMembers takes a value from
 * the provider each time it is called. The static injectMModel writes the package-private field
 * directly and is the same step the factory calls after constructing a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipMusicDetailModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipMusicDetailPresenter_MembersInjector implements MembersInjector<VipMusicDetailPresenter> {
  private final Provider<VipMusicDetailModel> modelProvider;

  public VipMusicDetailPresenter_MembersInjector(Provider<VipMusicDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipMusicDetailPresenter> create(
      Provider<VipMusicDetailModel> modelProvider) {
    return new VipMusicDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipMusicDetailPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(VipMusicDetailPresenter instance, VipMusicDetailModel mModel) {
    instance.model = mModel;
  }
}
