/*
 * Provides ClassicalMusicDetailNetModel to the injector. create returns one shared factory from
 * InstanceHolder, while get and newInstance create a new model per call, each injecting itself in
 * its constructor.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClassicalMusicDetailNetModel_Factory implements Factory<ClassicalMusicDetailNetModel> {
  // Each call yields a fresh model; this factory does no scoping or caching of its own.
  @Override
  public ClassicalMusicDetailNetModel get() {
    return newInstance();
  }

  public static ClassicalMusicDetailNetModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ClassicalMusicDetailNetModel newInstance() {
    return new ClassicalMusicDetailNetModel();
  }

  // INSTANCE is initialized once by the JVM when this holder class is first used.
  public static final class InstanceHolder {
    public static final ClassicalMusicDetailNetModel_Factory INSTANCE = new ClassicalMusicDetailNetModel_Factory();

    private InstanceHolder() {
    }

    public static ClassicalMusicDetailNetModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
