/*
 * Supplies GetAudioUrlPresenter objects. provideInstance constructs the presenter and sets its
 * model from modelProvider through injectModel; get uses the stored provider, and create wraps
 * one.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetAudioUrlModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAudioUrlPresenter_Factory implements Factory<GetAudioUrlPresenter> {
  private final Provider<GetAudioUrlModel> modelProvider;

  public GetAudioUrlPresenter_Factory(Provider<GetAudioUrlModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public GetAudioUrlPresenter get() {
    return provideInstance(modelProvider);
  }

  public static GetAudioUrlPresenter provideInstance(Provider<GetAudioUrlModel> modelProvider) {
    GetAudioUrlPresenter instance = new GetAudioUrlPresenter();
    // The constructor already injects a model through the application component; this assignment
    // replaces it with the one from modelProvider.
    GetAudioUrlPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static GetAudioUrlPresenter_Factory create(Provider<GetAudioUrlModel> modelProvider) {
    return new GetAudioUrlPresenter_Factory(modelProvider);
  }

  /**
   * Relies only on the constructor's injection and bypasses modelProvider.
   */
  public static GetAudioUrlPresenter newGetAudioUrlPresenter() {
    return new GetAudioUrlPresenter();
  }
}
