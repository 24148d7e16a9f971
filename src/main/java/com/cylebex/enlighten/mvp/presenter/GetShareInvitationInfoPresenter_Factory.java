/*
 * Builds GetShareInvitationInfoPresenter instances. Each get() call constructs a new presenter and
 * then sets its model from the held Provider through the members injector's static helper. The
 * static create method wraps a provider in a new factory. newGetShareInvitationInfoPresenter only
 * runs the constructor and sets no model itself.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetShareInvitationInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShareInvitationInfoPresenter_Factory
    implements Factory<GetShareInvitationInfoPresenter> {
  /**
   * Queried once per presenter built, so the provider's scope decides whether presenters share one
   * model.
   */
  private final Provider<GetShareInvitationInfoModel> model;

  public GetShareInvitationInfoPresenter_Factory(Provider<GetShareInvitationInfoModel> model) {
    this.model = model;
  }

  @Override
  public GetShareInvitationInfoPresenter get() {
    return provideInstance(model);
  }

  public static GetShareInvitationInfoPresenter provideInstance(
      Provider<GetShareInvitationInfoModel> model) {
    GetShareInvitationInfoPresenter instance = new GetShareInvitationInfoPresenter();
    // Runs after the constructor, so the model from the provider replaces anything the constructor
    // assigned to that field.
    GetShareInvitationInfoPresenter_MembersInjector.injectModel(instance, model.get());
    return instance;
  }

  public static GetShareInvitationInfoPresenter_Factory create(
      Provider<GetShareInvitationInfoModel> model) {
    return new GetShareInvitationInfoPresenter_Factory(model);
  }

  public static GetShareInvitationInfoPresenter newGetShareInvitationInfoPresenter() {
    return new GetShareInvitationInfoPresenter();
  }
}
