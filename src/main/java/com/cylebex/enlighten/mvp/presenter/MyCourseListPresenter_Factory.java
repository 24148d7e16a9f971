/*
 * Produces MyCourseListPresenter instances for injection. get calls newInstance, whose constructor
 * already injects through the application component. It then sets model again with a value from
 * the provider via the members injector's injectMModel, and every call returns a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MyCourseListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCourseListPresenter_Factory implements Factory<MyCourseListPresenter> {
  /**
   * Queried once per get call, so presenters share a model only if the provider returns the same
   * one.
   */
  public final Provider<MyCourseListModel> modelProvider;

  public MyCourseListPresenter_Factory(Provider<MyCourseListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCourseListPresenter get() {
    MyCourseListPresenter instance = newInstance();
    MyCourseListPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MyCourseListPresenter_Factory create(Provider<MyCourseListModel> modelProvider) {
    return new MyCourseListPresenter_Factory(modelProvider);
  }

  public static MyCourseListPresenter newInstance() {
    return new MyCourseListPresenter();
  }
}
