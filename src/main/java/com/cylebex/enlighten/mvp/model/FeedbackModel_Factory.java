/*
 * Dagger factory for FeedbackModel: a single shared factory from create(), and a fresh, unscoped
 * model from every get().
 */
package com.cylebex.enlighten.mvp.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  @Override
  public FeedbackModel get() {
    return newInstance();
  }

  public static FeedbackModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * The constructor it calls injects through MainApplication, so the application must be ready.
   */
  public static FeedbackModel newInstance() {
    return new FeedbackModel();
  }

  /**
   * JVM class initialization makes INSTANCE once.
   */
  public static final class InstanceHolder {
    public static final FeedbackModel_Factory INSTANCE = new FeedbackModel_Factory();

    private InstanceHolder() {}

    public static FeedbackModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
