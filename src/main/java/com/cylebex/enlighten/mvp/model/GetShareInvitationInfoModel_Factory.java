/*
 * Supplies GetShareInvitationInfoModel objects for Dagger. The single shared factory lives in
 * INSTANCE and is returned by create(). get(), provideInstance() and
 * newGetShareInvitationInfoModel() each build a new model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class GetShareInvitationInfoModel_Factory implements Factory<GetShareInvitationInfoModel> {
  private static final GetShareInvitationInfoModel_Factory INSTANCE =
      new GetShareInvitationInfoModel_Factory();

  @Override
  public GetShareInvitationInfoModel get() {
    return provideInstance();
  }

  public static GetShareInvitationInfoModel provideInstance() {
    return new GetShareInvitationInfoModel();
  }

  public static GetShareInvitationInfoModel_Factory create() {
    return INSTANCE;
  }

  public static GetShareInvitationInfoModel newGetShareInvitationInfoModel() {
    return new GetShareInvitationInfoModel();
  }
}
