/*
 * Fills the model field of a GetShareInvitationInfoPresenter that has already been constructed.
 * injectMembers takes one model from the held Provider on each call and passes it to the static
 * injectModel. The factory also calls injectModel directly right after it constructs a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetShareInvitationInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetShareInvitationInfoPresenter_MembersInjector
    implements MembersInjector<GetShareInvitationInfoPresenter> {
  private final Provider<GetShareInvitationInfoModel> model;

  public GetShareInvitationInfoPresenter_MembersInjector(
      Provider<GetShareInvitationInfoModel> model) {
    this.model = model;
  }

  public static MembersInjector<GetShareInvitationInfoPresenter> create(
      Provider<GetShareInvitationInfoModel> model) {
    return new GetShareInvitationInfoPresenter_MembersInjector(model);
  }

  @Override
  public void injectMembers(GetShareInvitationInfoPresenter instance) {
    injectModel(instance, model.get());
  }

  public static void injectModel(
      GetShareInvitationInfoPresenter instance, GetShareInvitationInfoModel model) {
    // Writes the field directly, so the presenter's model field must stay visible to classes in
    // this package.
    instance.model = model;
  }
}
