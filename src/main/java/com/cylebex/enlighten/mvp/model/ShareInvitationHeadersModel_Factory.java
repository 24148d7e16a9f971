package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class ShareInvitationHeadersModel_Factory
    implements Factory<ShareInvitationHeadersModel> {
  private static final ShareInvitationHeadersModel_Factory INSTANCE =
      new ShareInvitationHeadersModel_Factory();

  @Override
  public ShareInvitationHeadersModel get() {
    return provideInstance();
  }

  public static ShareInvitationHeadersModel provideInstance() {
    return new ShareInvitationHeadersModel();
  }

  public static ShareInvitationHeadersModel_Factory create() {
    return INSTANCE;
  }

  public static ShareInvitationHeadersModel newShareInvitationHeadersModel() {
    return new ShareInvitationHeadersModel();
  }
}
