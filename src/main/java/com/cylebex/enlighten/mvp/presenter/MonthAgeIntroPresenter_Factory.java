/*
 * Builds a MonthAgeIntroPresenter for dependency injection and sets its model. get creates a fresh
 * presenter through newInstance, then reuses the members injector's static injectMModel with a
 * model taken from the provider, so every call returns a new, fully injected instance.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MonthAgeIntroModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MonthAgeIntroPresenter_Factory implements Factory<MonthAgeIntroPresenter> {
  public final Provider<MonthAgeIntroModel> modelProvider;

  public MonthAgeIntroPresenter_Factory(Provider<MonthAgeIntroModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MonthAgeIntroPresenter get() {
    MonthAgeIntroPresenter instance = newInstance();
    MonthAgeIntroPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MonthAgeIntroPresenter_Factory create(Provider<MonthAgeIntroModel> modelProvider) {
    return new MonthAgeIntroPresenter_Factory(modelProvider);
  }

  /**
   * Exposes the no-argument constructor so that construction stays separate from the field
   * injection done in get.
   */
  public static MonthAgeIntroPresenter newInstance() {
    return new MonthAgeIntroPresenter();
  }
}
