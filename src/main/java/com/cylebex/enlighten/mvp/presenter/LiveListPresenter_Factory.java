/*
 * Creates LiveListPresenter objects for Dagger: get() calls the no-argument constructor, then sets
 * the presenter's mModel field from the stored provider through the members injector's static
 * helper.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LiveListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  public final Provider<LiveListModel> modelProvider;

  public LiveListPresenter_Factory(Provider<LiveListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveListPresenter get() {
    LiveListPresenter instance = newInstance();
    // Field assignment comes after construction, so any model set while constructing is replaced
    // by the provider's, and each get() asks the provider again.
    LiveListPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LiveListPresenter_Factory create(Provider<LiveListModel> modelProvider) {
    return new LiveListPresenter_Factory(modelProvider);
  }

  public static LiveListPresenter newInstance() {
    return new LiveListPresenter();
  }
}
