/*
 * Fills the model field of an existing ScoreBannerPresenter. injectMembers takes one
 * ScoreBannerModel from the provider per call and passes it to the static injectModel.
 * ScoreBannerPresenter_Factory also calls that method directly after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ScoreBannerModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScoreBannerPresenter_MembersInjector
    implements MembersInjector<ScoreBannerPresenter> {
  public final Provider<ScoreBannerModel> modelProvider;

  public ScoreBannerPresenter_MembersInjector(Provider<ScoreBannerModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(ScoreBannerPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<ScoreBannerPresenter> create(
      Provider<ScoreBannerModel> modelProvider) {
    return new ScoreBannerPresenter_MembersInjector(modelProvider);
  }

  /**
   * Unlike the other presenters' injectors, the method is injectModel, matching the field name
   * model given in the signature; ScoreBannerPresenter_Factory calls it by that name.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ScoreBannerPresenter.model")
  public static void injectModel(
      ScoreBannerPresenter instance, ScoreBannerModel model) {
    instance.model = model;
  }
}
