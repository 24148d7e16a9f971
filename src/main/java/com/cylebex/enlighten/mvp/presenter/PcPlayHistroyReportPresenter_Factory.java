/*
 * Builds PcPlayHistroyReportPresenter objects. get calls the no-argument constructor, then sets
 * the presenter's model field from modelProvider through the members injector's static
 * injectModel. Note that the model type is spelled PcPlayHistoryReportModel. Each get returns a
 * new presenter, while create and the constructor only store the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PcPlayHistoryReportModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PcPlayHistroyReportPresenter_Factory
    implements Factory<PcPlayHistroyReportPresenter> {
  public final Provider<PcPlayHistoryReportModel> modelProvider;

  public PcPlayHistroyReportPresenter_Factory(
      Provider<PcPlayHistoryReportModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PcPlayHistroyReportPresenter get() {
    PcPlayHistroyReportPresenter instance = newInstance();
    // This factory calls injectModel, not injectMModel, matching the field name model that the
    // members injector writes.
    PcPlayHistroyReportPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static PcPlayHistroyReportPresenter_Factory create(
      Provider<PcPlayHistoryReportModel> modelProvider) {
    return new PcPlayHistroyReportPresenter_Factory(modelProvider);
  }

  public static PcPlayHistroyReportPresenter newInstance() {
    return new PcPlayHistroyReportPresenter();
  }
}
