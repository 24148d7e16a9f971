/*
 * Sets the model field of an already built SecurityDigitalPinPresenter. injectMembers asks
 * modelProvider for a value on every call and hands it to the static injectMModel. The presenter's
 * factory calls that same helper directly after construction, so both routes assign the field the
 * same way.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SecurityDigitalPinModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecurityDigitalPinPresenter_MembersInjector implements MembersInjector<SecurityDigitalPinPresenter> {
  public final Provider<SecurityDigitalPinModel> modelProvider;

  public SecurityDigitalPinPresenter_MembersInjector(
      Provider<SecurityDigitalPinModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SecurityDigitalPinPresenter> create(
      Provider<SecurityDigitalPinModel> modelProvider) {
    return new SecurityDigitalPinPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SecurityDigitalPinPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.SecurityDigitalPinPresenter.mModel")
  public static void injectMModel(SecurityDigitalPinPresenter instance,
      SecurityDigitalPinModel mModel) {
    // A plain field write, which needs model to be visible from this package.
    instance.model = mModel;
  }
}
