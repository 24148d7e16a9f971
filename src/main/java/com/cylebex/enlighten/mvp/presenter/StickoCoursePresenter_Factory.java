/*
 * Supplies StickoCoursePresenter objects to a Dagger graph. get() builds one through newInstance,
 * then sets its model from modelProvider using StickoCoursePresenter_MembersInjector.injectMModel.
 * Because that assignment runs after the constructor's component injection, the provider's model
 * is the one kept. create merely wraps the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.StickoCourseModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickoCoursePresenter_Factory implements Factory<StickoCoursePresenter> {
  public final Provider<StickoCourseModel> modelProvider;

  public StickoCoursePresenter_Factory(Provider<StickoCourseModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public StickoCoursePresenter get() {
    StickoCoursePresenter instance = newInstance();
    StickoCoursePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static StickoCoursePresenter_Factory create(Provider<StickoCourseModel> modelProvider) {
    return new StickoCoursePresenter_Factory(modelProvider);
  }

  public static StickoCoursePresenter newInstance() {
    return new StickoCoursePresenter();
  }
}
