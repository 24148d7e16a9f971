/*
 * Creates InviteParentModel objects for Dagger; the factory keeps no state, so create always
 * returns the one shared INSTANCE, while get, provideInstance and newInviteParentModel each build
 * a fresh model.
 */
package com.cylebex.enlighten.activity.invite.parent;

import dagger.internal.Factory;

public final class InviteParentModel_Factory implements Factory<InviteParentModel> {
  private static final InviteParentModel_Factory INSTANCE = new InviteParentModel_Factory();

  @Override
  public InviteParentModel get() {
    return provideInstance();
  }

  public static InviteParentModel provideInstance() {
    return new InviteParentModel();
  }

  public static InviteParentModel_Factory create() {
    return INSTANCE;
  }

  public static InviteParentModel newInviteParentModel() {
    return new InviteParentModel();
  }
}
