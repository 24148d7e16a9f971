/*
 * Creates DurationReporterPresenter instances for injection. get runs the no-argument constructor,
 * then sets the model field from the provider through the members injector's static helper.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.DurationReporterModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DurationReporterPresenter_Factory implements Factory<DurationReporterPresenter> {
  public final Provider<DurationReporterModel> modelProvider;

  public DurationReporterPresenter_Factory(Provider<DurationReporterModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public DurationReporterPresenter get() {
    DurationReporterPresenter instance = newInstance();
    DurationReporterPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static DurationReporterPresenter_Factory create(
      Provider<DurationReporterModel> modelProvider) {
    return new DurationReporterPresenter_Factory(modelProvider);
  }

  /**
   * Builds a presenter without using this factory's provider. get assigns that provider's model
   * afterwards.
   */
  public static DurationReporterPresenter newInstance() {
    return new DurationReporterPresenter();
  }
}
