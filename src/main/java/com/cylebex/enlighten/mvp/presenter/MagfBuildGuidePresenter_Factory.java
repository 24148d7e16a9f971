/*
 * Dagger factory for MagfBuildGuidePresenter: get builds the presenter with its no-argument
 * constructor, then sets mModel from the provider through MagfBuildGuidePresenter_MembersInjector.
 * Each get call creates a new presenter and asks the provider for a model again.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MagfBuildGuideModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MagfBuildGuidePresenter_Factory implements Factory<MagfBuildGuidePresenter> {
  public final Provider<MagfBuildGuideModel> modelProvider;

  public MagfBuildGuidePresenter_Factory(Provider<MagfBuildGuideModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MagfBuildGuidePresenter get() {
    MagfBuildGuidePresenter instance = newInstance();
    // Runs after construction, so this provider's model replaces whatever the constructor's own
    // injection set.
    MagfBuildGuidePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MagfBuildGuidePresenter_Factory create(
      Provider<MagfBuildGuideModel> modelProvider) {
    return new MagfBuildGuidePresenter_Factory(modelProvider);
  }

  public static MagfBuildGuidePresenter newInstance() {
    return new MagfBuildGuidePresenter();
  }
}
