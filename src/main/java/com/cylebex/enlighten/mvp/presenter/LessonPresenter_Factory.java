/*
 * Supplies LessonPresenter objects. get constructs one with the no-argument constructor and then
 * sets mModel from modelProvider through LessonPresenter_MembersInjector.injectMModel. Nothing is
 * cached, so each get call produces a new presenter and a new provider lookup. create only wraps a
 * provider, and newInstance builds a presenter without the field write.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LessonModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LessonPresenter_Factory implements Factory<LessonPresenter> {
  public final Provider<LessonModel> modelProvider;

  public LessonPresenter_Factory(Provider<LessonModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LessonPresenter get() {
    LessonPresenter instance = newInstance();
    LessonPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LessonPresenter_Factory create(Provider<LessonModel> modelProvider) {
    return new LessonPresenter_Factory(modelProvider);
  }

  public static LessonPresenter newInstance() {
    return new LessonPresenter();
  }
}
