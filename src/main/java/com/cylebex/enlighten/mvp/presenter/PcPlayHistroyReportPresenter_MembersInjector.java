/*
 * Fills the model field of an existing PcPlayHistroyReportPresenter. The constructor or create
 * stores the provider. injectMembers takes one value from it per call and passes it to the static
 * injectModel, which the factory also calls after construction. The signature annotation names the
 * same field, model, that the method assigns.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PcPlayHistoryReportModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PcPlayHistroyReportPresenter_MembersInjector implements MembersInjector<PcPlayHistroyReportPresenter> {
  public final Provider<PcPlayHistoryReportModel> modelProvider;

  public PcPlayHistroyReportPresenter_MembersInjector(
      Provider<PcPlayHistoryReportModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PcPlayHistroyReportPresenter> create(
      Provider<PcPlayHistoryReportModel> modelProvider) {
    return new PcPlayHistroyReportPresenter_MembersInjector(modelProvider);
 }

  @Override
  public void injectMembers(PcPlayHistroyReportPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter.model")
  public static void injectModel(
      PcPlayHistroyReportPresenter instance, PcPlayHistoryReportModel model) {
    // Overwrites any earlier value; neither argument is checked for null.
    instance.model = model;
  }
}
