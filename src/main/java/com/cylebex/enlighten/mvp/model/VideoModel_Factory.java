/*
 * Lets Dagger obtain VideoModel. create() returns the shared factory held in a lazily loaded
 * holder, while get() and newInstance() build a fresh VideoModel on each call.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoModel_Factory implements Factory<VideoModel> {
  @Override
  public VideoModel get() {
    return newInstance();
  }

  public static VideoModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoModel newInstance() {
    return new VideoModel();
  }

  private static final class InstanceHolder {
    private static final VideoModel_Factory INSTANCE = new VideoModel_Factory();
  }
}
