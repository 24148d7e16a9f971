/*
 * Assigns VipStoryDetailPresenter's mModel field. injectMembers fetches a model from modelProvider
 * on each call, while the static injectMModel writes the model its caller passes, as the factory
 * does.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.VipStoryDetailModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VipStoryDetailPresenter_MembersInjector
    implements MembersInjector<VipStoryDetailPresenter> {
  public final Provider<VipStoryDetailModel> modelProvider;

  public VipStoryDetailPresenter_MembersInjector(Provider<VipStoryDetailModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VipStoryDetailPresenter> create(
      Provider<VipStoryDetailModel> modelProvider) {
    return new VipStoryDetailPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VipStoryDetailPresenter instance) {
    // Asks modelProvider for a model on every call. Whether instances share a model depends on the
    // provider.
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation string names the field written here and must match mModel in
   * VipStoryDetailPresenter. The direct write needs mModel to be visible from this class.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter.mModel")
  public static void injectMModel(
      VipStoryDetailPresenter instance, VipStoryDetailModel model) {
    instance.mModel = model;
  }
}
