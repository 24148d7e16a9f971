/*
 * Supplies CourseModePresenter instances. get builds one with the no-argument constructor, then
 * sets its mModel field to a model from the provider through the members injector.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CourseModeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CourseModePresenter_Factory implements Factory<CourseModePresenter> {
  public final Provider<CourseModeModel> modelProvider;

  public CourseModePresenter_Factory(Provider<CourseModeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseModePresenter get() {
    CourseModePresenter instance = newInstance();
    // The model is assigned only after construction, so the presenter's constructor runs before
    // this factory sets mModel.
    CourseModePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static CourseModePresenter_Factory create(Provider<CourseModeModel> modelProvider) {
    return new CourseModePresenter_Factory(modelProvider);
  }

  public static CourseModePresenter newInstance() {
    return new CourseModePresenter();
  }
}
