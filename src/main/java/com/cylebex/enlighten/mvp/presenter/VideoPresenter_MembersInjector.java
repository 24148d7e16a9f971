/*
 * Sets the model of an existing VideoPresenter. injectMembers reads one model from the stored
 * provider and passes it to the static injectMModel, the same method VideoPresenter_Factory.get()
 * calls after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VideoModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoPresenter_MembersInjector implements MembersInjector<VideoPresenter> {
  public final Provider<VideoModel> modelProvider;

  public VideoPresenter_MembersInjector(Provider<VideoModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VideoPresenter> create(Provider<VideoModel> modelProvider) {
    return new VideoPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VideoPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.VideoPresenter.mModel")
  public static void injectMModel(VideoPresenter instance, VideoModel mModel) {
    // Assigns the public model field directly; a later call simply overwrites an earlier one.
    instance.model = mModel;
  }
}
