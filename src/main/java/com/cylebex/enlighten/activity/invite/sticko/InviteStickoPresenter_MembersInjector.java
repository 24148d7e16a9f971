/*
 * Sets an InviteStickoPresenter's model field from a Provider, with one provider call per
 * injectMembers call. The static injectMModel is also used by the presenter factory.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStickoPresenter_MembersInjector implements MembersInjector<InviteStickoPresenter> {
  private final Provider<InviteStickoModel> modelProvider;

  public InviteStickoPresenter_MembersInjector(Provider<InviteStickoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<InviteStickoPresenter> create(Provider<InviteStickoModel> modelProvider) {
    return new InviteStickoPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(InviteStickoPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(InviteStickoPresenter instance, InviteStickoModel mModel) {
    // A direct field write, so model must stay non-private and non-final.
    instance.model = mModel;
  }
}
