/*
 * Builds TimeCalibratorPresenter instances for Dagger from a Provider of TimeCalibratorModel. get
 * runs the no-argument constructor and then assigns the model through the members injector's
 * static injectModel. create wraps a provider in a factory. newInstance builds a presenter without
 * touching this factory's provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.TimeCalibratorModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeCalibratorPresenter_Factory implements Factory<TimeCalibratorPresenter> {
  public final Provider<TimeCalibratorModel> modelProvider;

  public TimeCalibratorPresenter_Factory(Provider<TimeCalibratorModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public TimeCalibratorPresenter get() {
    TimeCalibratorPresenter instance = newInstance();
    // This assignment comes after the constructor's own injection, so the model from this provider
    // is the one that stays in the field.
    TimeCalibratorPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static TimeCalibratorPresenter_Factory create(
      Provider<TimeCalibratorModel> modelProvider) {
    return new TimeCalibratorPresenter_Factory(modelProvider);
  }

  public static TimeCalibratorPresenter newInstance() {
    return new TimeCalibratorPresenter();
  }
}
