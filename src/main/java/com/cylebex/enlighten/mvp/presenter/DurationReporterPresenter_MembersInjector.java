/*
 * Fills the public model field of an existing DurationReporterPresenter with a
 * DurationReporterModel from a provider. It does this through injectMembers or through the static
 * injectModel that the factory uses.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.DurationReporterModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DurationReporterPresenter_MembersInjector implements MembersInjector<DurationReporterPresenter> {
  public final Provider<DurationReporterModel> modelProvider;

  public DurationReporterPresenter_MembersInjector(Provider<DurationReporterModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<DurationReporterPresenter> create(
      Provider<DurationReporterModel> modelProvider) {
    return new DurationReporterPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(DurationReporterPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * A plain field write: each injectMembers call asks the provider again and overwrites whatever
   * model the presenter held.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.DurationReporterPresenter.model")
  public static void injectModel(DurationReporterPresenter instance,
      DurationReporterModel model) {
    instance.model = model;
  }
}
