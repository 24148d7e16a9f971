/*
 * Writes GetAudioUrlPresenter's model field from a Provider. This happens either through
 * injectMembers with the stored provider or through the static injectModel, which the factory
 * calls with a model it has already fetched.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.GetAudioUrlModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAudioUrlPresenter_MembersInjector implements MembersInjector<GetAudioUrlPresenter> {
  private final Provider<GetAudioUrlModel> modelProvider;

  public GetAudioUrlPresenter_MembersInjector(Provider<GetAudioUrlModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<GetAudioUrlPresenter> create(Provider<GetAudioUrlModel> modelProvider) {
    return new GetAudioUrlPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(GetAudioUrlPresenter instance) {
    // Fetches from the provider on every call instead of caching a model.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(GetAudioUrlPresenter instance, GetAudioUrlModel model) {
    instance.model = model;
  }
}
