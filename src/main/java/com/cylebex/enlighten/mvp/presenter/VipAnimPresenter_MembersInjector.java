/*
 * Fills the model field of an existing VipAnimPresenter. injectMembers gets one model from the
 * stored provider and hands it to the static injectMModel, which VipAnimPresenter_Factory also
 * uses right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipAnimModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipAnimPresenter_MembersInjector implements MembersInjector<VipAnimPresenter> {
  public final Provider<VipAnimModel> modelProvider;

  public VipAnimPresenter_MembersInjector(Provider<VipAnimModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  /**
   * Each call returns a new injector around the same provider; the provider is not called until
   * injectMembers runs.
   */
  public static MembersInjector<VipAnimPresenter> create(Provider<VipAnimModel> modelProvider) {
    return new VipAnimPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipAnimPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.VipAnimPresenter.mModel")
  public static void injectMModel(VipAnimPresenter instance, VipAnimModel mModel) {
    instance.model = mModel;
  }
}
