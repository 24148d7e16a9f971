/*
 * Supplies ParentQuestionModel objects through the Factory interface. get() builds a fresh model
 * on every call, and create() returns one shared factory held in a nested holder class.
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
public final class ParentQuestionModel_Factory implements Factory<ParentQuestionModel> {
  @Override
  public ParentQuestionModel get() {
    // Nothing is cached here, so two get() calls yield two distinct models.
    return newInstance();
  }

  public static ParentQuestionModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ParentQuestionModel newInstance() {
    return new ParentQuestionModel();
  }

  public static final class InstanceHolder {
    public static final ParentQuestionModel_Factory INSTANCE = new ParentQuestionModel_Factory();

    private InstanceHolder() {}

    public static ParentQuestionModel_Factory getInstance() {
      // Every create() call receives this same object.
      return INSTANCE;
    }
  }
}
