/*
 * Builds MateReserveAndHistoryPresenter instances: get constructs one through newInstance and then
 * sets its mModel field by passing a value from the provider to the members injector's
 * injectMModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateReserveAndHistoryModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MateReserveAndHistoryPresenter_Factory implements Factory<MateReserveAndHistoryPresenter> {
  public final Provider<MateReserveAndHistoryModel> modelProvider;

  public MateReserveAndHistoryPresenter_Factory(
      Provider<MateReserveAndHistoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MateReserveAndHistoryPresenter get() {
    MateReserveAndHistoryPresenter instance = newInstance();
    // The field is written only after the constructor returns, so code running inside the
    // constructor sees mModel before this factory has assigned it.
    MateReserveAndHistoryPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MateReserveAndHistoryPresenter_Factory create(
      Provider<MateReserveAndHistoryModel> modelProvider) {
    return new MateReserveAndHistoryPresenter_Factory(modelProvider);
  }

  public static MateReserveAndHistoryPresenter newInstance() {
    return new MateReserveAndHistoryPresenter();
  }
}
