/*
 * Assigns the model field of an existing SecuritySMSCodePresenter. injectMembers fetches a fresh
 * model from modelProvider each time it is called and delegates to the static injectMModel. The
 * factory also calls that helper after building a presenter. The write is a direct field
 * assignment, so model must be reachable from this package.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SecuritySMSCodeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecuritySMSCodePresenter_MembersInjector implements MembersInjector<SecuritySMSCodePresenter> {
  public final Provider<SecuritySMSCodeModel> modelProvider;

  public SecuritySMSCodePresenter_MembersInjector(Provider<SecuritySMSCodeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SecuritySMSCodePresenter> create(
      Provider<SecuritySMSCodeModel> modelProvider) {
    return new SecuritySMSCodePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SecuritySMSCodePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.SecuritySMSCodePresenter.mModel")
  public static void injectMModel(SecuritySMSCodePresenter instance,
      SecuritySMSCodeModel mModel) {
    instance.model = mModel;
  }
}
