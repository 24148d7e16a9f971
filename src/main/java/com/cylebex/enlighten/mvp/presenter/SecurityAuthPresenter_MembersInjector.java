/*
 * Sets the model field of an existing SecurityAuthPresenter. injectMembers takes one
 * SecurityAuthModel from the provider per call and passes it to the static injectMModel.
 * SecurityAuthPresenter_Factory also calls that method right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SecurityAuthModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecurityAuthPresenter_MembersInjector
    implements MembersInjector<SecurityAuthPresenter> {
  public final Provider<SecurityAuthModel> modelProvider;

  public SecurityAuthPresenter_MembersInjector(Provider<SecurityAuthModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(SecurityAuthPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<SecurityAuthPresenter> create(
      Provider<SecurityAuthModel> modelProvider) {
    return new SecurityAuthPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.SecurityAuthPresenter.mModel")
  public static void injectMModel(
      SecurityAuthPresenter instance, SecurityAuthModel model) {
    // Writes the public field model directly, so any value set by the constructor's component
    // injection is replaced.
    instance.model = model;
  }
}
