/*
 * Creates LocalCompilationPresenter objects for Dagger: get() runs the no-argument constructor and
 * then assigns mModel from the stored provider via the members injector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LocalCompilationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalCompilationPresenter_Factory implements Factory<LocalCompilationPresenter> {
  public final Provider<LocalCompilationModel> modelProvider;

  public LocalCompilationPresenter_Factory(Provider<LocalCompilationModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LocalCompilationPresenter get() {
    LocalCompilationPresenter instance = newInstance();
    // The constructor already calls the base component's inject, so this assignment runs second
    // and the provider's model is the one kept.
    LocalCompilationPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LocalCompilationPresenter_Factory create(
      Provider<LocalCompilationModel> modelProvider) {
    return new LocalCompilationPresenter_Factory(modelProvider);
  }

  public static LocalCompilationPresenter newInstance() {
    return new LocalCompilationPresenter();
  }
}
