/*
 * Builds VipParentingDetailPresenter instances. get creates the presenter with its no-argument
 * constructor and then assigns mModel from modelProvider through
 * VipParentingDetailPresenter_MembersInjector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipParentingDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipParentingDetailPresenter_Factory
    implements Factory<VipParentingDetailPresenter> {
  public final Provider<VipParentingDetailModel> modelProvider;

  public VipParentingDetailPresenter_Factory(Provider<VipParentingDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipParentingDetailPresenter get() {
    // The constructor already runs the application component's inject. The next line then
    // overwrites mModel, so the model from modelProvider is the one that stays.
    VipParentingDetailPresenter instance = newInstance();
    VipParentingDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It stores the provider without calling it.
   */
  public static VipParentingDetailPresenter_Factory create(
      Provider<VipParentingDetailModel> modelProvider) {
    return new VipParentingDetailPresenter_Factory(modelProvider);
  }

  /**
   * Creates a presenter without touching modelProvider, so mModel holds only what the
   * constructor's own inject call sets.
   */
  public static VipParentingDetailPresenter newInstance() {
    return new VipParentingDetailPresenter();
  }
}
