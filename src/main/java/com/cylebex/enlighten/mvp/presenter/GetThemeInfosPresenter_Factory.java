/*
 * Builds GetThemeInfosPresenter instances for the graph. get constructs the presenter with its
 * no-argument constructor and then sets its model from the provider through the members injector's
 * static injectModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetThemeInfosModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetThemeInfosPresenter_Factory implements Factory<GetThemeInfosPresenter> {
  public final Provider<GetThemeInfosModel> modelProvider;

  public GetThemeInfosPresenter_Factory(Provider<GetThemeInfosModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetThemeInfosPresenter get() {
    GetThemeInfosPresenter instance = newInstance();
    // Runs after the constructor's self-injection, so the provider's model is the final value of
    // the field.
    GetThemeInfosPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetThemeInfosPresenter_Factory create(
      Provider<GetThemeInfosModel> modelProvider) {
    return new GetThemeInfosPresenter_Factory(modelProvider);
  }

  public static GetThemeInfosPresenter newInstance() {
    return new GetThemeInfosPresenter();
  }
}
