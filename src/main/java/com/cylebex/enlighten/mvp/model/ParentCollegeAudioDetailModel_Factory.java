/*
 * Supplies ParentCollegeAudioDetailModel objects through the Factory interface. get() delegates to
 * newInstance(), so every call builds a new model and runs its constructor injection. create()
 * hands back one stateless factory shared by all callers.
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
public final class ParentCollegeAudioDetailModel_Factory implements Factory<ParentCollegeAudioDetailModel> {
  @Override
  public ParentCollegeAudioDetailModel get() {
    return newInstance();
  }

  public static ParentCollegeAudioDetailModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentCollegeAudioDetailModel newInstance() {
    return new ParentCollegeAudioDetailModel();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this single instance on the first access to InstanceHolder.
     */
    public static final ParentCollegeAudioDetailModel_Factory INSTANCE = new ParentCollegeAudioDetailModel_Factory();

    private InstanceHolder() {}

    public static ParentCollegeAudioDetailModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
