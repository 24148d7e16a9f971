/*
 * Builds InviteParentPresenter objects for Dagger. provideInstance constructs a presenter and then
 * assigns its model from modelProvider, calling get once per presenter; newInviteParentPresenter
 * skips that assignment, leaving the model field as the constructor's own inject call left it.
 */
package com.cylebex.enlighten.activity.invite.parent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteParentPresenter_Factory implements Factory<InviteParentPresenter> {
  private final Provider<InviteParentModel> modelProvider;

  public InviteParentPresenter_Factory(Provider<InviteParentModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteParentPresenter get() {
    return provideInstance(modelProvider);
  }

  public static InviteParentPresenter provideInstance(Provider<InviteParentModel> modelProvider) {
    InviteParentPresenter instance = new InviteParentPresenter();
    // Runs after the constructor, so this model replaces any value the constructor's inject call
    // set.
    InviteParentPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static InviteParentPresenter_Factory create(Provider<InviteParentModel> modelProvider) {
    return new InviteParentPresenter_Factory(modelProvider);
  }

  public static InviteParentPresenter newInviteParentPresenter() {
    return new InviteParentPresenter();
  }
}
