/*
 * Sets GetMrcBookListDetailInfoPresenter.model from a Provider. injectMembers fetches one model
 * per call and delegates to the static injectModel. GetMrcBookListDetailInfoPresenter_Factory
 * calls the same setter after construction, so both injection paths write the field the same way.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcBookListDetailInfoModel;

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
public final class GetMrcBookListDetailInfoPresenter_MembersInjector implements MembersInjector<GetMrcBookListDetailInfoPresenter> {
  public final Provider<GetMrcBookListDetailInfoModel> modelProvider;

  public GetMrcBookListDetailInfoPresenter_MembersInjector(
      Provider<GetMrcBookListDetailInfoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<GetMrcBookListDetailInfoPresenter> create(
      Provider<GetMrcBookListDetailInfoModel> modelProvider) {
    return new GetMrcBookListDetailInfoPresenter_MembersInjector(modelProvider);
  }

  // Each call fetches from the provider again, so calling it twice on one presenter may assign a
  // different model the second time.
  @Override
  public void injectMembers(GetMrcBookListDetailInfoPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  // Unconditional assignment; a model set earlier, including by the constructor's component
  // injection, is replaced.
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter.model")
  public static void injectModel(GetMrcBookListDetailInfoPresenter instance,
      GetMrcBookListDetailInfoModel model) {
    instance.model = model;
  }
}
