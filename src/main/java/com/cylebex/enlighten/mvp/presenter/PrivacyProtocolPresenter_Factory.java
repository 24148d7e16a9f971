/*
 * Creates PrivacyProtocolPresenter objects. get builds one with the no-argument constructor, then
 * sets its model from modelProvider through the members injector's static injectMModel. Each call
 * returns a new presenter; create and the constructor only keep the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PrivacyProtocolModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PrivacyProtocolPresenter_Factory
    implements Factory<PrivacyProtocolPresenter> {
  public final Provider<PrivacyProtocolModel> modelProvider;

  public PrivacyProtocolPresenter_Factory(Provider<PrivacyProtocolModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PrivacyProtocolPresenter get() {
    PrivacyProtocolPresenter instance = newInstance();
    // Runs after the constructor's own inject call, so the model from this provider is the one
    // left in the field.
    PrivacyProtocolPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static PrivacyProtocolPresenter_Factory create(Provider<PrivacyProtocolModel> modelProvider) {
    return new PrivacyProtocolPresenter_Factory(modelProvider);
  }

  public static PrivacyProtocolPresenter newInstance() {
    return new PrivacyProtocolPresenter();
  }
}
