/*
 * Supplies an InviteParentPresenter with its model: injectMembers pulls one InviteParentModel from
 * the provider on each call and writes it straight into the presenter's model field. A new model
 * is obtained every time injection runs.
 */
package com.cylebex.enlighten.activity.invite.parent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteParentPresenter_MembersInjector implements MembersInjector<InviteParentPresenter> {
  private final Provider<InviteParentModel> modelProvider;

  public InviteParentPresenter_MembersInjector(Provider<InviteParentModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<InviteParentPresenter> create(
      Provider<InviteParentModel> modelProvider) {
    return new InviteParentPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(InviteParentPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(InviteParentPresenter instance, InviteParentModel mModel) {
    instance.model = mModel;
  }
}
