/*
 * Supplies MusicFavoriteModel objects through the Factory interface. Each get() builds a new
 * model, which also runs that model's constructor injection. create() returns one stateless
 * factory shared through a holder class.
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MusicFavoriteModel_Factory implements Factory<MusicFavoriteModel> {
  @Override
  public MusicFavoriteModel get() {
    return newInstance();
  }

  public static MusicFavoriteModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MusicFavoriteModel newInstance() {
    return new MusicFavoriteModel();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this once, when InstanceHolder is first touched.
     */
    public static final MusicFavoriteModel_Factory INSTANCE = new MusicFavoriteModel_Factory();

    private InstanceHolder() {}

    public static MusicFavoriteModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
