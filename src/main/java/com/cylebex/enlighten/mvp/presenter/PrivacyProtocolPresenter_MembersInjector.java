/*
 * Fills the model field of an already built PrivacyProtocolPresenter from a Dagger Provider.
 * injectMembers takes one model from the provider on each call and hands it to the static
 * injectMModel. That method is public and static, so it can be called without an injector
 * instance, as the factories in this package do for their presenters.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PrivacyProtocolModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PrivacyProtocolPresenter_MembersInjector
    implements MembersInjector<PrivacyProtocolPresenter> {
  /**
   * Queried once per injectMembers call; whether each call yields a new or a shared model depends
   * on how the provider is bound.
   */
  public final Provider<PrivacyProtocolModel> modelProvider;

  public PrivacyProtocolPresenter_MembersInjector(Provider<PrivacyProtocolModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(PrivacyProtocolPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<PrivacyProtocolPresenter> create(
      Provider<PrivacyProtocolModel> modelProvider) {
    return new PrivacyProtocolPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter.mModel")
  public static void injectMModel(
      PrivacyProtocolPresenter instance, PrivacyProtocolModel model) {
    instance.model = model;
  }
}
