/*
 * Builds GetAudioUrlModel objects for Dagger. create() returns one shared stateless factory, and
 * each get() or newGetAudioUrlModel() call constructs a fresh model.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.Factory;

public final class GetAudioUrlModel_Factory implements Factory<GetAudioUrlModel> {
  private static final GetAudioUrlModel_Factory INSTANCE = new GetAudioUrlModel_Factory();

  @Override
  public GetAudioUrlModel get() {
    return provideInstance();
  }

  public static GetAudioUrlModel provideInstance() {
    return new GetAudioUrlModel();
  }

  public static GetAudioUrlModel_Factory create() {
    return INSTANCE;
  }

  public static GetAudioUrlModel newGetAudioUrlModel() {
    return new GetAudioUrlModel();
  }
}
