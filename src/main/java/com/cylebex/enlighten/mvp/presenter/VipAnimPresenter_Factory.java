/*
 * Produces VipAnimPresenter objects. get() builds one with newInstance() and then sets its model
 * from the stored provider via VipAnimPresenter_MembersInjector.injectMModel, drawing a new model
 * on each call.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipAnimModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipAnimPresenter_Factory implements Factory<VipAnimPresenter> {
  public final Provider<VipAnimModel> modelProvider;

  public VipAnimPresenter_Factory(Provider<VipAnimModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VipAnimPresenter get() {
    VipAnimPresenter instance = newInstance();
    VipAnimPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  /**
   * Wraps the given provider without calling it; models are drawn only when get() runs.
   */
  public static VipAnimPresenter_Factory create(Provider<VipAnimModel> modelProvider) {
    return new VipAnimPresenter_Factory(modelProvider);
  }

  public static VipAnimPresenter newInstance() {
    return new VipAnimPresenter();
  }
}
