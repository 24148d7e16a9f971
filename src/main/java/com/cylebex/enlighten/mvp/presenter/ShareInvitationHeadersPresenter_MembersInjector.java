package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ShareInvitationHeadersModel;

/** Sets the presenter's model field (the component's inject method calls it). */
public final class ShareInvitationHeadersPresenter_MembersInjector {
  public static void injectModel(ShareInvitationHeadersPresenter instance,
      ShareInvitationHeadersModel model) {
    instance.model = model;
  }
}
