package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.RecordModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the public model field on a RecordPresenter. The provider is queried on every injectMembers
 * call.
 */
@QualifierMetadata
@DaggerGenerated
public final class RecordPresenter_MembersInjector implements MembersInjector<RecordPresenter> {
  public final Provider<RecordModel> modelProvider;

  public RecordPresenter_MembersInjector(Provider<RecordModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(RecordPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<RecordPresenter> create(Provider<RecordModel> modelProvider) {
    return new RecordPresenter_MembersInjector(modelProvider);
  }

  /**
   * A static entry point, so the factory can inject without creating an injector instance.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.RecordPresenter.mModel")
  public static void injectMModel(RecordPresenter instance, RecordModel model) {
    instance.model = model;
  }
}
