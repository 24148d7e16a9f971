/*
 * Sets the mModel field of a PcBabyShowPresenter that already exists. The constructor or create
 * stores the provider. injectMembers takes one model from it per call, and the static injectMModel
 * does the write, so the factory can reuse the same step after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PcBabyShowModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PcBabyShowPresenter_MembersInjector implements MembersInjector<PcBabyShowPresenter> {
  public final Provider<PcBabyShowModel> modelProvider;

  public PcBabyShowPresenter_MembersInjector(Provider<PcBabyShowModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PcBabyShowPresenter> create(
      Provider<PcBabyShowModel> modelProvider) {
    return new PcBabyShowPresenter_MembersInjector(modelProvider);
 }

  @Override
  public void injectMembers(PcBabyShowPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.PcBabyShowPresenter.mModel")
  public static void injectMModel(
      PcBabyShowPresenter instance, PcBabyShowModel mModel) {
    // A repeat call overwrites the earlier model, and nothing rejects a null value.
    instance.mModel = mModel;
  }
}
