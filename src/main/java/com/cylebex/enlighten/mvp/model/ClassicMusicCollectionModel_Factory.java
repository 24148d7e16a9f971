/*
 * Supplies ClassicMusicCollectionModel to the injector. create returns a single shared factory
 * kept in InstanceHolder. get and newInstance call the model's constructor directly on every
 * request, so callers receive distinct models rather than a cached one.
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
public final class ClassicMusicCollectionModel_Factory implements Factory<ClassicMusicCollectionModel> {
  // No instance is cached here, so any reuse of a model must come from the code holding the
  // factory.
  @Override
  public ClassicMusicCollectionModel get() {
    return newInstance();
  }

  public static ClassicMusicCollectionModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ClassicMusicCollectionModel newInstance() {
    return new ClassicMusicCollectionModel();
  }

  // The JVM builds INSTANCE once, on first initialization of this holder.
  public static final class InstanceHolder {
    public static final ClassicMusicCollectionModel_Factory INSTANCE = new ClassicMusicCollectionModel_Factory();

    private InstanceHolder() {
    }

    public static ClassicMusicCollectionModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
