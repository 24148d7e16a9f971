/*
 * Builds SecurityAuthPresenter objects for Dagger. get constructs one, then writes a model from
 * the provider into it through SecurityAuthPresenter_MembersInjector.injectMModel. newInstance
 * only constructs.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SecurityAuthModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecurityAuthPresenter_Factory implements Factory<SecurityAuthPresenter> {
  public final Provider<SecurityAuthModel> modelProvider;

  public SecurityAuthPresenter_Factory(Provider<SecurityAuthModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SecurityAuthPresenter get() {
    SecurityAuthPresenter instance = new SecurityAuthPresenter();
    // Runs after the constructor's own call to the base component's inject, so the provider's
    // model is what remains in the field.
    SecurityAuthPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SecurityAuthPresenter_Factory create(Provider<SecurityAuthModel> modelProvider) {
    return new SecurityAuthPresenter_Factory(modelProvider);
  }

  /** Proxies {@link SecurityAuthPresenter#SecurityAuthPresenter()}. */
  public static SecurityAuthPresenter newInstance() {
    return new SecurityAuthPresenter();
  }
}
