/*
 * Fills the mModel field of an existing MateReserveAndHistoryPresenter from a
 * MateReserveAndHistoryModel provider. injectMembers fetches the value and delegates to the static
 * injectMModel, which the presenter's factory also calls.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateReserveAndHistoryModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MateReserveAndHistoryPresenter_MembersInjector implements MembersInjector<MateReserveAndHistoryPresenter> {
  public final Provider<MateReserveAndHistoryModel> modelProvider;

  public MateReserveAndHistoryPresenter_MembersInjector(
      Provider<MateReserveAndHistoryModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MateReserveAndHistoryPresenter> create(
      Provider<MateReserveAndHistoryModel> modelProvider) {
    return new MateReserveAndHistoryPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MateReserveAndHistoryPresenter instance) {
    // Each injection asks the provider again, so one injector reused on several presenters gives
    // each whatever instance the provider returns at that moment.
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MateReserveAndHistoryPresenter.mModel")
  public static void injectMModel(MateReserveAndHistoryPresenter instance,
      MateReserveAndHistoryModel mModel) {
    instance.mModel = mModel;
  }
}
