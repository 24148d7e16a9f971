/*
 * Creates VideoPresenter objects. get() constructs one through newInstance() and then assigns its
 * model from the stored provider via VideoPresenter_MembersInjector.injectMModel, so each call
 * yields a new presenter with a freshly provided model.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VideoModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  public final Provider<VideoModel> modelProvider;

  public VideoPresenter_Factory(Provider<VideoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoPresenter get() {
    VideoPresenter instance = newInstance();
    VideoPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static VideoPresenter_Factory create(Provider<VideoModel> modelProvider) {
    return new VideoPresenter_Factory(modelProvider);
  }

  /**
   * Calls the constructor only; get() assigns the provider's model after this returns.
   */
  public static VideoPresenter newInstance() {
    return new VideoPresenter();
  }
}
