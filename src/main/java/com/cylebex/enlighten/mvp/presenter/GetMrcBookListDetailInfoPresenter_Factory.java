/*
 * Dagger factory for GetMrcBookListDetailInfoPresenter. get() runs the constructor, which already
 * injects through the application's base component. It then sets model again from modelProvider
 * via GetMrcBookListDetailInfoPresenter_MembersInjector.injectModel, so the provider's model is
 * the one the presenter keeps.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcBookListDetailInfoModel;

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
public final class GetMrcBookListDetailInfoPresenter_Factory implements Factory<GetMrcBookListDetailInfoPresenter> {
  public final Provider<GetMrcBookListDetailInfoModel> modelProvider;

  public GetMrcBookListDetailInfoPresenter_Factory(
      Provider<GetMrcBookListDetailInfoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetMrcBookListDetailInfoPresenter get() {
    GetMrcBookListDetailInfoPresenter instance = newInstance();
    GetMrcBookListDetailInfoPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  // Stores the provider without calling it, so no model is built until get() runs.
  public static GetMrcBookListDetailInfoPresenter_Factory create(
      Provider<GetMrcBookListDetailInfoModel> modelProvider) {
    return new GetMrcBookListDetailInfoPresenter_Factory(modelProvider);
  }

  public static GetMrcBookListDetailInfoPresenter newInstance() {
    return new GetMrcBookListDetailInfoPresenter();
  }
}
