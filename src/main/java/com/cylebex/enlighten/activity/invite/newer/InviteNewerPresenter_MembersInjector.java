/*
 * Fills the model field of an InviteNewerPresenter from a provider. injectMembers takes one model
 * from the provider on each call and passes it to injectMModel, which writes the package-visible
 * field directly.
 */
package com.cylebex.enlighten.activity.invite.newer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteNewerPresenter_MembersInjector
    implements MembersInjector<InviteNewerPresenter> {
  private final Provider<InviteNewerModel> modelProvider;

  public InviteNewerPresenter_MembersInjector(Provider<InviteNewerModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<InviteNewerPresenter> create(
      Provider<InviteNewerModel> modelProvider) {
    return new InviteNewerPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(InviteNewerPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(InviteNewerPresenter instance, InviteNewerModel mModel) {
    // Overwrites any model the presenter already holds.
    instance.model = mModel;
  }
}
