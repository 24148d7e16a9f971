/*
 * Assigns a CourseBuyerShowModel from a provider to an existing CourseBuyerShowPresenter. It does
 * this through injectMembers or through the static injectMModel, which the factory calls after
 * construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CourseBuyerShowModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CourseBuyerShowPresenter_MembersInjector implements MembersInjector<CourseBuyerShowPresenter> {
  public final Provider<CourseBuyerShowModel> modelProvider;

  public CourseBuyerShowPresenter_MembersInjector(Provider<CourseBuyerShowModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CourseBuyerShowPresenter> create(
      Provider<CourseBuyerShowModel> modelProvider) {
    return new CourseBuyerShowPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(CourseBuyerShowPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Writes the model straight into the presenter's public model field. This replaces any value
   * already there, including one the presenter's constructor set from the base component.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter.mModel")
  public static void injectMModel(
      CourseBuyerShowPresenter instance, CourseBuyerShowModel model) {
    instance.model = model;
  }
}
