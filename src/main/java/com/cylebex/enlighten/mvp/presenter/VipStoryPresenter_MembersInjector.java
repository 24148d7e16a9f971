/*
 * Assigns the model field of an existing VipStoryPresenter. injectMembers draws a new value from
 * the provider on every call. The static injectMModel writes the package-private field directly
 * and is also called by the factory right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipStoryModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipStoryPresenter_MembersInjector implements MembersInjector<VipStoryPresenter> {
  private final Provider<VipStoryModel> modelProvider;

  public VipStoryPresenter_MembersInjector(Provider<VipStoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipStoryPresenter> create(Provider<VipStoryModel> modelProvider) {
    return new VipStoryPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipStoryPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(VipStoryPresenter instance, VipStoryModel mModel) {
    instance.model = mModel;
  }
}
