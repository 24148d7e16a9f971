/*
 * Dagger factory for GetCertificatePresenter. get() constructs the presenter, whose constructor
 * already runs the base component's inject(this). It then sets model again from modelProvider
 * through GetCertificatePresenter_MembersInjector.injectModel, so the provider's value is the one
 * left in place.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetCertificateModel;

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
public final class GetCertificatePresenter_Factory implements Factory<GetCertificatePresenter> {
  public final Provider<GetCertificateModel> modelProvider;

  public GetCertificatePresenter_Factory(Provider<GetCertificateModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetCertificatePresenter get() {
    GetCertificatePresenter instance = newInstance();
    GetCertificatePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetCertificatePresenter_Factory create(
      Provider<GetCertificateModel> modelProvider) {
    return new GetCertificatePresenter_Factory(modelProvider);
  }

  // Unlike get(), this only runs the constructor, so the model comes solely from the application's
  // base component.
  public static GetCertificatePresenter newInstance() {
    return new GetCertificatePresenter();
  }
}
