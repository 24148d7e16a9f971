/*
 * Fills the mModel field of a CmPresenter from a provider, per instance through injectMembers or
 * through the static injectMModel that the factory calls after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CmModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CmPresenter_MembersInjector implements MembersInjector<CmPresenter> {
  /**
   * No model is kept here; each injection calls get() anew.
   */
  public final Provider<CmModel> modelProvider;

  public CmPresenter_MembersInjector(Provider<CmModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CmPresenter> create(Provider<CmModel> modelProvider) {
    return new CmPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(CmPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The string records the exact field written below and must follow any rename of it.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.CmPresenter.mModel")
  public static void injectMModel(CmPresenter instance, CmModel mModel) {
    // Works only while mModel stays public.
    instance.mModel = mModel;
  }
}
