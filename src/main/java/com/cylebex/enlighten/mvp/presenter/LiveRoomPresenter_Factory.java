/*
 * Creates LiveRoomPresenter objects for Dagger: get() calls the no-argument constructor, then sets
 * the presenter's mModel field from the stored provider through the members injector's static
 * helper.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LiveRoomModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveRoomPresenter_Factory implements Factory<LiveRoomPresenter> {
  public final Provider<LiveRoomModel> modelProvider;

  public LiveRoomPresenter_Factory(Provider<LiveRoomModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveRoomPresenter get() {
    LiveRoomPresenter instance = newInstance();
    // Field assignment comes after construction, so any model set while constructing is replaced
    // by the provider's, and each get() asks the provider again.
    LiveRoomPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LiveRoomPresenter_Factory create(Provider<LiveRoomModel> modelProvider) {
    return new LiveRoomPresenter_Factory(modelProvider);
  }

  public static LiveRoomPresenter newInstance() {
    return new LiveRoomPresenter();
  }
}
