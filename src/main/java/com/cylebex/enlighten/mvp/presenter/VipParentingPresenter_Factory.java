/*
 * Builds VipParentingPresenter instances. get calls the no-argument constructor and then assigns
 * mModel from modelProvider through VipParentingPresenter_MembersInjector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipParentingModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipParentingPresenter_Factory implements Factory<VipParentingPresenter> {
  public final Provider<VipParentingModel> modelProvider;

  public VipParentingPresenter_Factory(Provider<VipParentingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipParentingPresenter get() {
    VipParentingPresenter instance = newInstance();
    // The constructor has already run the application component's inject. This assignment
    // overwrites mModel, so the model from modelProvider is kept.
    VipParentingPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It keeps the provider without calling get on it.
   */
  public static VipParentingPresenter_Factory create(Provider<VipParentingModel> modelProvider) {
    return new VipParentingPresenter_Factory(modelProvider);
  }

  /**
   * Leaves modelProvider unused, so mModel holds only what the constructor's inject call sets.
   */
  public static VipParentingPresenter newInstance() {
    return new VipParentingPresenter();
  }
}
