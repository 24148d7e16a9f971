/*
 * Assigns the model field of an existing VipGamePresenter. injectMembers draws a value from the
 * provider on each call. The static injectMModel is the shared path that the factory also uses,
 * writing the package-private field directly from within the same package.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipGameModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipGamePresenter_MembersInjector implements MembersInjector<VipGamePresenter> {
  private final Provider<VipGameModel> modelProvider;

  public VipGamePresenter_MembersInjector(Provider<VipGameModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipGamePresenter> create(Provider<VipGameModel> modelProvider) {
    return new VipGamePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipGamePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(VipGamePresenter instance, VipGameModel mModel) {
    instance.model = mModel;
  }
}
