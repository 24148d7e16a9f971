/*
 * Builds OpenScreenAdPresenter instances for Dagger. get() calls the no-argument constructor, then
 * assigns the model field from modelProvider through the members injector's static setter. Each
 * get() call returns a new presenter and asks the provider for a model once.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.OpenScreenAdModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpenScreenAdPresenter_Factory implements Factory<OpenScreenAdPresenter> {
  // Source of the model handed to every presenter this factory builds; it is read once per get()
  // call.
  public final Provider<OpenScreenAdModel> modelProvider;

  public OpenScreenAdPresenter_Factory(Provider<OpenScreenAdModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public OpenScreenAdPresenter get() {
    OpenScreenAdPresenter instance = newInstance();
    OpenScreenAdPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static OpenScreenAdPresenter_Factory create(Provider<OpenScreenAdModel> modelProvider) {
    return new OpenScreenAdPresenter_Factory(modelProvider);
  }

  public static OpenScreenAdPresenter newInstance() {
    return new OpenScreenAdPresenter();
  }
}
