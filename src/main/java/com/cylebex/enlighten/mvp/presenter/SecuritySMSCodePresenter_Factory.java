/*
 * Produces SecuritySMSCodePresenter objects for a Dagger graph. get() makes a presenter with
 * newInstance, then stores a model from modelProvider in it through
 * SecuritySMSCodePresenter_MembersInjector.injectMModel. That store follows the constructor's
 * component injection, so the provider's value is what remains. create only wraps a provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SecuritySMSCodeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SecuritySMSCodePresenter_Factory implements Factory<SecuritySMSCodePresenter> {
  public final Provider<SecuritySMSCodeModel> modelProvider;

  public SecuritySMSCodePresenter_Factory(Provider<SecuritySMSCodeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SecuritySMSCodePresenter get() {
    SecuritySMSCodePresenter instance = newInstance();
    SecuritySMSCodePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SecuritySMSCodePresenter_Factory create(
      Provider<SecuritySMSCodeModel> modelProvider) {
    return new SecuritySMSCodePresenter_Factory(modelProvider);
  }

  public static SecuritySMSCodePresenter newInstance() {
    return new SecuritySMSCodePresenter();
  }
}
