/*
 * Builds SecurityDigitalPinPresenter objects for a Dagger graph. get() runs the no-argument
 * constructor through newInstance, then writes a model taken from modelProvider into the presenter
 * through the members injector's static helper. create only wraps the provider, and newInstance
 * only calls the constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SecurityDigitalPinModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityDigitalPinPresenter_Factory implements Factory<SecurityDigitalPinPresenter> {
  public final Provider<SecurityDigitalPinModel> modelProvider;

  public SecurityDigitalPinPresenter_Factory(Provider<SecurityDigitalPinModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SecurityDigitalPinPresenter get() {
    SecurityDigitalPinPresenter instance = newInstance();
    // This write comes after the constructor's own component injection, so the provider's model is
    // what the field keeps.
    SecurityDigitalPinPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SecurityDigitalPinPresenter_Factory create(
      Provider<SecurityDigitalPinModel> modelProvider) {
    return new SecurityDigitalPinPresenter_Factory(modelProvider);
  }

  public static SecurityDigitalPinPresenter newInstance() {
    return new SecurityDigitalPinPresenter();
  }
}
