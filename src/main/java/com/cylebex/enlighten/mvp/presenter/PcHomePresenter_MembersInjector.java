/*
 * Puts a model into the mModel field of an existing PcHomePresenter. The provider is stored once
 * by the constructor or create. injectMembers pulls a value from it for each call, and the static
 * injectMModel writes the field, so the factory can call that step directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PcHomeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PcHomePresenter_MembersInjector implements MembersInjector<PcHomePresenter> {
  public final Provider<PcHomeModel> modelProvider;

  public PcHomePresenter_MembersInjector(Provider<PcHomeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PcHomePresenter> create(
      Provider<PcHomeModel> modelProvider) {
    return new PcHomePresenter_MembersInjector(modelProvider);
 }

  @Override
  public void injectMembers(PcHomePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.PcHomePresenter.mModel")
  public static void injectMModel(
      PcHomePresenter instance, PcHomeModel mModel) {
    // Direct assignment with no checks; calling it again replaces the model already set.
    instance.mModel = mModel;
  }
}
