/*
 * Assigns GetCertificatePresenter.model from a Provider. injectMembers asks modelProvider for one
 * GetCertificateModel per call and delegates to the static injectModel.
 * GetCertificatePresenter_Factory also calls that method right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetCertificateModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCertificatePresenter_MembersInjector implements MembersInjector<GetCertificatePresenter> {
  public final Provider<GetCertificateModel> modelProvider;

  public GetCertificatePresenter_MembersInjector(Provider<GetCertificateModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<GetCertificatePresenter> create(
      Provider<GetCertificateModel> modelProvider) {
    return new GetCertificatePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(GetCertificatePresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  // Overwrites the field unconditionally, so calling it after the constructor's own injection
  // replaces the model that injection set.
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter.model")
  public static void injectModel(GetCertificatePresenter instance, GetCertificateModel model) {
    instance.model = model;
  }
}
