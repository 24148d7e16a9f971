/*
 * Builds VipStoryDetailPresenter instances. get uses the no-argument constructor and then assigns
 * mModel from modelProvider through VipStoryDetailPresenter_MembersInjector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipStoryDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipStoryDetailPresenter_Factory implements Factory<VipStoryDetailPresenter> {
  public final Provider<VipStoryDetailModel> modelProvider;

  public VipStoryDetailPresenter_Factory(Provider<VipStoryDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipStoryDetailPresenter get() {
    VipStoryDetailPresenter instance = newInstance();
    // Runs after the constructor's own inject call, so this assignment decides which model the
    // presenter keeps.
    VipStoryDetailPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. The provider is stored, not called.
   */
  public static VipStoryDetailPresenter_Factory create(
      Provider<VipStoryDetailModel> modelProvider) {
    return new VipStoryDetailPresenter_Factory(modelProvider);
  }

  /**
   * Does not call modelProvider, so mModel holds only what the constructor's inject call set.
   */
  public static VipStoryDetailPresenter newInstance() {
    return new VipStoryDetailPresenter();
  }
}
