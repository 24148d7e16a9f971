/*
 * Sets the model field of a GetThemeInfosPresenter. injectMembers takes one model from the
 * provider and passes it to the static injectModel, which the presenter's factory also calls
 * directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetThemeInfosModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetThemeInfosPresenter_MembersInjector implements MembersInjector<GetThemeInfosPresenter> {
  public final Provider<GetThemeInfosModel> modelProvider;

  public GetThemeInfosPresenter_MembersInjector(Provider<GetThemeInfosModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GetThemeInfosPresenter instance) {
    // Requests a model from the provider on each call. Whether presenters share one model depends
    // on the provider's scope.
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<GetThemeInfosPresenter> create(
      Provider<GetThemeInfosModel> modelProvider) {
      return new GetThemeInfosPresenter_MembersInjector(modelProvider);
  }

  /**
   * Writes the public field directly, so the field must keep this name and type.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetThemeInfosPresenter.model")
  public static void injectModel(GetThemeInfosPresenter instance, GetThemeInfosModel model) {
    instance.model = model;
  }
}
