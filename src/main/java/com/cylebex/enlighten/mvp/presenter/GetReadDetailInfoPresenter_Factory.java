/*
 * Creates GetReadDetailInfoPresenter instances for the dependency graph. get constructs the
 * presenter and then assigns its model from the provider through the members injector's static
 * injectModel, so the field is set only after the constructor's self-injection.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetReadDetailInfoModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetReadDetailInfoPresenter_Factory implements Factory<GetReadDetailInfoPresenter> {
  public final Provider<GetReadDetailInfoModel> modelProvider;

  public GetReadDetailInfoPresenter_Factory(Provider<GetReadDetailInfoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetReadDetailInfoPresenter get() {
    GetReadDetailInfoPresenter instance = newInstance();
    // Runs after the constructor, so this provider's model replaces anything the constructor's
    // component injection stored.
    GetReadDetailInfoPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetReadDetailInfoPresenter_Factory create(
      Provider<GetReadDetailInfoModel> modelProvider) {
    return new GetReadDetailInfoPresenter_Factory(modelProvider);
  }

  public static GetReadDetailInfoPresenter newInstance() {
    return new GetReadDetailInfoPresenter();
  }
}
