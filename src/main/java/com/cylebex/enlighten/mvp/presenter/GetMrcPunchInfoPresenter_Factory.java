/*
 * Produces GetMrcPunchInfoPresenter instances for the graph. get constructs the presenter with its
 * no-argument constructor and then assigns its model from the provider through the members
 * injector's static injectModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcPunchInfoModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMrcPunchInfoPresenter_Factory implements Factory<GetMrcPunchInfoPresenter> {
  public final Provider<GetMrcPunchInfoModel> modelProvider;

  public GetMrcPunchInfoPresenter_Factory(Provider<GetMrcPunchInfoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetMrcPunchInfoPresenter get() {
    GetMrcPunchInfoPresenter instance = newInstance();
    // Runs after the constructor's own self-injection, so the provider's model is the one the
    // presenter ends up holding.
    GetMrcPunchInfoPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetMrcPunchInfoPresenter_Factory create(Provider<GetMrcPunchInfoModel> modelProvider) {
    return new GetMrcPunchInfoPresenter_Factory(modelProvider);
  }

  public static GetMrcPunchInfoPresenter newInstance() {
    return new GetMrcPunchInfoPresenter();
  }
}
