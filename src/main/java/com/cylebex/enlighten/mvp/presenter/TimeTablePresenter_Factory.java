/*
 * Builds TimeTablePresenter instances for Dagger from a Provider of TimeTableModel. get runs the
 * no-argument constructor and then assigns the model through the members injector's static
 * injectMModel. create wraps a provider in a factory, and newInstance only runs the constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.TimeTableModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeTablePresenter_Factory implements Factory<TimeTablePresenter> {
  public final Provider<TimeTableModel> modelProvider;

  public TimeTablePresenter_Factory(Provider<TimeTableModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public TimeTablePresenter get() {
    TimeTablePresenter instance = newInstance();
    // This comes after the constructor's own injection, so the model from this provider is the one
    // that remains in the field.
    TimeTablePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static TimeTablePresenter_Factory create(Provider<TimeTableModel> modelProvider) {
    return new TimeTablePresenter_Factory(modelProvider);
  }

  public static TimeTablePresenter newInstance() {
    return new TimeTablePresenter();
  }
}
