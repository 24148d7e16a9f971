/*
 * Creates InviteNewerModel objects for dependency injection; create hands out one shared factory,
 * while get, provideInstance and newInviteNewerModel each build a fresh model.
 */
package com.cylebex.enlighten.activity.invite.newer;

import dagger.internal.Factory;

public final class InviteNewerModel_Factory implements Factory<InviteNewerModel> {
  private static final InviteNewerModel_Factory INSTANCE = new InviteNewerModel_Factory();

  @Override
  public InviteNewerModel get() {
    return provideInstance();
  }

  public static InviteNewerModel provideInstance() {
    // Each new model runs the component injection in its own constructor.
    return new InviteNewerModel();
  }

  public static InviteNewerModel_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link InviteNewerModel#InviteNewerModel()}. */
  public static InviteNewerModel newInviteNewerModel() {
    return new InviteNewerModel();
  }
}
