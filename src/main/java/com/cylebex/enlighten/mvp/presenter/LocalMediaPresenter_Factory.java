/*
 * Creates LocalMediaPresenter objects for Dagger: get() runs the no-argument constructor and then
 * assigns mModel from the stored provider via the members injector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LocalMediaModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LocalMediaPresenter_Factory implements Factory<LocalMediaPresenter> {
  public final Provider<LocalMediaModel> modelProvider;

  public LocalMediaPresenter_Factory(Provider<LocalMediaModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LocalMediaPresenter get() {
    LocalMediaPresenter instance = newInstance();
    // The constructor already calls the base component's inject, so this assignment runs second
    // and the provider's model is the one kept.
    LocalMediaPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LocalMediaPresenter_Factory create(Provider<LocalMediaModel> modelProvider) {
    return new LocalMediaPresenter_Factory(modelProvider);
  }

  public static LocalMediaPresenter newInstance() {
    return new LocalMediaPresenter();
  }
}
