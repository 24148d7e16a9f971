/*
 * Supplies GreenTextPresenter objects. get builds one through the no-argument constructor, then
 * writes mModel with a model taken from modelProvider through
 * GreenTextPresenter_MembersInjector.injectMModel. Nothing is cached, so each get call returns a
 * new presenter and asks the provider again. create only wraps the given provider, and newInstance
 * skips the field write.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GreenTextModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GreenTextPresenter_Factory implements Factory<GreenTextPresenter> {
  public final Provider<GreenTextModel> modelProvider;

  public GreenTextPresenter_Factory(Provider<GreenTextModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GreenTextPresenter get() {
    GreenTextPresenter instance = newInstance();
    GreenTextPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static GreenTextPresenter_Factory create(Provider<GreenTextModel> modelProvider) {
    return new GreenTextPresenter_Factory(modelProvider);
  }

  public static GreenTextPresenter newInstance() {
    return new GreenTextPresenter();
  }
}
