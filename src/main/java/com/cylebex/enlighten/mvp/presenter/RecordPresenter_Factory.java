package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.RecordModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates the presenter, whose constructor runs component injection, and then sets model from the
 * provider. The provider's model is the one left in place.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  public final Provider<RecordModel> modelProvider;

  public RecordPresenter_Factory(Provider<RecordModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordPresenter get() {
    RecordPresenter instance = new RecordPresenter();
    // Runs after the constructor, so it replaces any model the constructor's injection assigned.
    RecordPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static RecordPresenter_Factory create(Provider<RecordModel> modelProvider) {
    return new RecordPresenter_Factory(modelProvider);
  }

  /** Proxies {@link RecordPresenter#RecordPresenter()}. */
  public static RecordPresenter newInstance() {
    return new RecordPresenter();
  }
}
