/*
 * Assigns VipParentingPresenter's mModel field. injectMembers pulls a value from modelProvider on
 * each call, and the static injectMModel writes whatever model its caller passes.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipParentingModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipParentingPresenter_MembersInjector
    implements MembersInjector<VipParentingPresenter> {
  public final Provider<VipParentingModel> modelProvider;

  public VipParentingPresenter_MembersInjector(Provider<VipParentingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipParentingPresenter> create(
      Provider<VipParentingModel> modelProvider) {
    return new VipParentingPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipParentingPresenter instance) {
    // Each call asks modelProvider for a model again. Whether presenters share one model is up to
    // the provider.
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation string must name the field this method writes, mModel in VipParentingPresenter.
   * The direct write needs that field to be visible from this class.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.VipParentingPresenter.mModel")
  public static void injectMModel(
      VipParentingPresenter instance, VipParentingModel model) {
    instance.mModel = model;
  }
}
