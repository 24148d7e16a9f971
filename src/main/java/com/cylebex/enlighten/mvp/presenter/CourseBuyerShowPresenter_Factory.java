/*
 * Builds CourseBuyerShowPresenter instances for the Dagger graph. get first runs the no-argument
 * constructor, then assigns a model taken from the provider through the members injector's static
 * helper.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CourseBuyerShowModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseBuyerShowPresenter_Factory implements Factory<CourseBuyerShowPresenter> {
  public final Provider<CourseBuyerShowModel> modelProvider;

  public CourseBuyerShowPresenter_Factory(Provider<CourseBuyerShowModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseBuyerShowPresenter get() {
    CourseBuyerShowPresenter instance = newInstance();
    // Each get call asks the provider for a model, so whether presenters share a model depends on
    // how the provider is bound.
    CourseBuyerShowPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static CourseBuyerShowPresenter_Factory create(
      Provider<CourseBuyerShowModel> modelProvider) {
    return new CourseBuyerShowPresenter_Factory(modelProvider);
  }

  public static CourseBuyerShowPresenter newInstance() {
    return new CourseBuyerShowPresenter();
  }
}
