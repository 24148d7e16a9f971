/*
 * Assigns VipParentingDetailPresenter's mModel field. injectMembers takes a fresh value from
 * modelProvider on each call, while the static injectMModel writes a value that the caller, such
 * as the factory, supplies directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipParentingDetailModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipParentingDetailPresenter_MembersInjector
    implements MembersInjector<VipParentingDetailPresenter> {
  public final Provider<VipParentingDetailModel> modelProvider;

  public VipParentingDetailPresenter_MembersInjector(
      Provider<VipParentingDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipParentingDetailPresenter> create(
      Provider<VipParentingDetailModel> modelProvider) {
    return new VipParentingDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipParentingDetailPresenter instance) {
    // Calls modelProvider.get() every time. Whether repeated injections share one model therefore
    // depends on the provider.
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation string names the exact field this method writes and has to match mModel in
   * VipParentingDetailPresenter. The direct field write needs mModel to be visible from this
   * class.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter.mModel")
  public static void injectMModel(
      VipParentingDetailPresenter instance, VipParentingDetailModel model) {
    instance.mModel = model;
  }
}
