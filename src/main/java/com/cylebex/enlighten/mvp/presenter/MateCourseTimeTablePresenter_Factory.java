/*
 * Produces MateCourseTimeTablePresenter instances: newInstance only constructs, and get then adds
 * the model by calling the members injector's injectMModel with a value from the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateCourseTimeTableModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MateCourseTimeTablePresenter_Factory implements Factory<MateCourseTimeTablePresenter> {
  public final Provider<MateCourseTimeTableModel> modelProvider;

  public MateCourseTimeTablePresenter_Factory(Provider<MateCourseTimeTableModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MateCourseTimeTablePresenter get() {
    MateCourseTimeTablePresenter instance = newInstance();
    // When a presenter is built through this factory, mModel is filled only after newInstance
    // returns, so the constructor cannot rely on it being set.
    MateCourseTimeTablePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MateCourseTimeTablePresenter_Factory create(
      Provider<MateCourseTimeTableModel> modelProvider) {
    return new MateCourseTimeTablePresenter_Factory(modelProvider);
  }

  public static MateCourseTimeTablePresenter newInstance() {
    return new MateCourseTimeTablePresenter();
  }
}
