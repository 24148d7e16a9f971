/*
 * Builds InviteNewerPresenter instances for dependency injection. get and provideInstance call the
 * constructor, which already runs the component injection, and then set the model from the
 * provider, so the provider's model is the one that stays. newInviteNewerPresenter only calls the
 * constructor.
 */
package com.cylebex.enlighten.activity.invite.newer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteNewerPresenter_Factory implements Factory<InviteNewerPresenter> {
  private final Provider<InviteNewerModel> modelProvider;

  public InviteNewerPresenter_Factory(Provider<InviteNewerModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteNewerPresenter get() {
    return provideInstance(modelProvider);
  }

  public static InviteNewerPresenter provideInstance(Provider<InviteNewerModel> modelProvider) {
    InviteNewerPresenter instance = new InviteNewerPresenter();
    // Runs after the constructor, so this write replaces any model the constructor's injection
    // set.
    InviteNewerPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static InviteNewerPresenter_Factory create(Provider<InviteNewerModel> modelProvider) {
    return new InviteNewerPresenter_Factory(modelProvider);
  }

  /** Proxies {@link InviteNewerPresenter#InviteNewerPresenter()}. */
  public static InviteNewerPresenter newInviteNewerPresenter() {
    return new InviteNewerPresenter();
  }
}
