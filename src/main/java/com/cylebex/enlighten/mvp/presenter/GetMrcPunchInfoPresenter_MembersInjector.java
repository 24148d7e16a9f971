/*
 * Sets the model field of a GetMrcPunchInfoPresenter. injectMembers takes one model from the
 * provider and passes it to the static injectModel, which the presenter's factory also calls
 * directly after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetMrcPunchInfoModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetMrcPunchInfoPresenter_MembersInjector implements MembersInjector<GetMrcPunchInfoPresenter> {
  public final Provider<GetMrcPunchInfoModel> modelProvider;

  public GetMrcPunchInfoPresenter_MembersInjector(
      Provider<GetMrcPunchInfoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GetMrcPunchInfoPresenter instance) {
    // Gets a model from the provider on every call. Whether presenters share one instance is up to
    // the provider's scope.
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<GetMrcPunchInfoPresenter> create(
      Provider<GetMrcPunchInfoModel> modelProvider) {
      return new GetMrcPunchInfoPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the field directly, so the presenter's model field has to stay accessible under this
   * name and type.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.GetMrcPunchInfoPresenter.model")
  public static void injectModel(GetMrcPunchInfoPresenter instance, GetMrcPunchInfoModel model) {
    instance.model = model;
  }
}
