/*
 * Supplies InviteStickoModel instances for injection through one shared factory object, whose get
 * builds a new model on every call.
 */
package com.cylebex.enlighten.activity.invite.sticko;

import dagger.internal.Factory;

public final class InviteStickoModel_Factory implements Factory<InviteStickoModel> {
  private static final InviteStickoModel_Factory INSTANCE = new InviteStickoModel_Factory();

  @Override
  public InviteStickoModel get() {
    return provideInstance();
  }

  public static InviteStickoModel provideInstance() {
    // Each call runs the model's constructor, which injects itself through the application
    // component.
    return new InviteStickoModel();
  }

  public static InviteStickoModel_Factory create() {
    return INSTANCE;
  }

  public static InviteStickoModel newInviteStickoModel() {
    return new InviteStickoModel();
  }
}
