/*
 * Fills the mModel field of a MagfBuildGuidePresenter from a model provider, either through
 * injectMembers on an existing instance or through the static injectMModel helper, which other
 * code can call with a model it already holds.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MagfBuildGuideModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MagfBuildGuidePresenter_MembersInjector implements MembersInjector<MagfBuildGuidePresenter> {
  public final Provider<MagfBuildGuideModel> modelProvider;

  public MagfBuildGuidePresenter_MembersInjector(Provider<MagfBuildGuideModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MagfBuildGuidePresenter> create(
      Provider<MagfBuildGuideModel> modelProvider) {
    return new MagfBuildGuidePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MagfBuildGuidePresenter instance) {
    // Asks the provider for a model on each call, so whether several presenters share one model
    // depends on how the provider is scoped.
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter.mModel")
  public static void injectMModel(MagfBuildGuidePresenter instance,
      MagfBuildGuideModel mModel) {
    instance.mModel = mModel;
  }
}
