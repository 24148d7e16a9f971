/*
 * Builds SubjectBookListPresenter instances for Dagger from a Provider of SubjectBookListModel.
 * get creates a presenter with the no-argument constructor, then sets its model from the provider
 * through the members injector's static method. create wraps a provider in a new factory.
 * newInstance only runs the constructor and does not use this factory's provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SubjectBookListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubjectBookListPresenter_Factory implements Factory<SubjectBookListPresenter> {
  public final Provider<SubjectBookListModel> modelProvider;

  public SubjectBookListPresenter_Factory(Provider<SubjectBookListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SubjectBookListPresenter get() {
    SubjectBookListPresenter instance = newInstance();
    // This runs after the constructor's own injection, so the model taken from this provider is
    // the one the presenter keeps.
    SubjectBookListPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SubjectBookListPresenter_Factory create(
      Provider<SubjectBookListModel> modelProvider) {
    return new SubjectBookListPresenter_Factory(modelProvider);
  }

  public static SubjectBookListPresenter newInstance() {
    return new SubjectBookListPresenter();
  }
}
