/*
 * Sets the model field of a GetReadDetailInfoPresenter from a Provider of GetReadDetailInfoModel.
 * injectMembers takes one model and passes it to the static injectModel.
 * GetReadDetailInfoPresenter_Factory reuses that static method after constructing each presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetReadDetailInfoModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetReadDetailInfoPresenter_MembersInjector implements MembersInjector<GetReadDetailInfoPresenter> {
  public final Provider<GetReadDetailInfoModel> modelProvider;

  public GetReadDetailInfoPresenter_MembersInjector(
      Provider<GetReadDetailInfoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GetReadDetailInfoPresenter instance) {
    // Takes a fresh value from the provider on each call. Sharing depends on how the provider is
    // scoped.
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<GetReadDetailInfoPresenter> create(
      Provider<GetReadDetailInfoModel> modelProvider) {
      return new GetReadDetailInfoPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the public model field directly, so the field's name and type must match this
   * signature.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter.model")
  public static void injectModel(GetReadDetailInfoPresenter instance, GetReadDetailInfoModel model) {
    instance.model = model;
  }
}
