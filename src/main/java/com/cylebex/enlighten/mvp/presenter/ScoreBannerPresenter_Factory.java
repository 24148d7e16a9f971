/*
 * Creates ScoreBannerPresenter objects for Dagger. get constructs one, then writes a model from
 * the provider into its model field through ScoreBannerPresenter_MembersInjector.injectModel.
 * newInstance only constructs.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ScoreBannerModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoreBannerPresenter_Factory implements Factory<ScoreBannerPresenter> {
  /**
   * Asked once per get call, so each presenter receives whatever instance the binding yields at
   * that moment.
   */
  public final Provider<ScoreBannerModel> modelProvider;

  public ScoreBannerPresenter_Factory(Provider<ScoreBannerModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ScoreBannerPresenter get() {
    ScoreBannerPresenter instance = new ScoreBannerPresenter();
    // The constructor's own component injection runs first, so this provider's model is the value
    // left in the field.
    ScoreBannerPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ScoreBannerPresenter_Factory create(Provider<ScoreBannerModel> modelProvider) {
    return new ScoreBannerPresenter_Factory(modelProvider);
  }

  /** Proxies {@link ScoreBannerPresenter#ScoreBannerPresenter()}. */
  public static ScoreBannerPresenter newInstance() {
    return new ScoreBannerPresenter();
  }
}
