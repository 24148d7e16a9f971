/*
 * Builds InviteStickoPresenter instances for injection: each get constructs a presenter and then
 * sets its model from the provider. newInviteStickoPresenter only constructs, without the model
 * step.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteStickoPresenter_Factory implements Factory<InviteStickoPresenter> {
  private final Provider<InviteStickoModel> modelProvider;

  public InviteStickoPresenter_Factory(Provider<InviteStickoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteStickoPresenter get() {
    return provideInstance(modelProvider);
  }

  public static InviteStickoPresenter provideInstance(Provider<InviteStickoModel> modelProvider) {
    InviteStickoPresenter instance = new InviteStickoPresenter();
    // The model is set after construction, so the presenter's constructor cannot rely on this
    // value.
    InviteStickoPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static InviteStickoPresenter_Factory create(Provider<InviteStickoModel> modelProvider) {
    return new InviteStickoPresenter_Factory(modelProvider);
  }

  public static InviteStickoPresenter newInviteStickoPresenter() {
    return new InviteStickoPresenter();
  }
}
