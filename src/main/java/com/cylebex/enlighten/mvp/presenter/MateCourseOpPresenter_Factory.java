/*
 * Creates MateCourseOpPresenter objects: get calls the no-argument constructor through
 * newInstance, then assigns the model field from the provider, so every presenter it returns
 * carries a model.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateCourseOpModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MateCourseOpPresenter_Factory implements Factory<MateCourseOpPresenter> {
  public final Provider<MateCourseOpModel> modelProvider;

  public MateCourseOpPresenter_Factory(Provider<MateCourseOpModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MateCourseOpPresenter get() {
    MateCourseOpPresenter instance = newInstance();
    // The injector's static helper is used here, so the factory and injectMembers assign the field
    // identically; the model is taken from the provider just before the assignment.
    MateCourseOpPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MateCourseOpPresenter_Factory create(Provider<MateCourseOpModel> modelProvider) {
    return new MateCourseOpPresenter_Factory(modelProvider);
  }

  public static MateCourseOpPresenter newInstance() {
    return new MateCourseOpPresenter();
  }
}
