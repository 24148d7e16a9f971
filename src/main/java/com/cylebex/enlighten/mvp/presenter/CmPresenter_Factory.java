/*
 * Supplies CmPresenter instances to the dependency graph. get() constructs one, whose constructor
 * injects itself through the application component, and then sets mModel again from the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CmPresenter_Factory implements Factory<CmPresenter> {
  /**
   * Each get() asks this provider for one model.
   */
  public final Provider<CmModel> modelProvider;

  public CmPresenter_Factory(Provider<CmModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CmPresenter get() {
    CmPresenter instance = newInstance();
    CmPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static CmPresenter_Factory create(Provider<CmModel> modelProvider) {
    return new CmPresenter_Factory(modelProvider);
  }

  /**
   * Runs only the constructor, with no provider involved.
   */
  public static CmPresenter newInstance() {
    return new CmPresenter();
  }
}
