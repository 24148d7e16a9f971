/*
 * Supplies CommunityQrcodePresenter instances to the dependency graph. get() runs the no-argument
 * constructor, which already injects the model through the application component, and then assigns
 * the model field again from the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CommunityQrcodeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityQrcodePresenter_Factory
    implements Factory<CommunityQrcodePresenter> {
  /**
   * One model is drawn from this provider for each presenter that get() returns.
   */
  public final Provider<CommunityQrcodeModel> modelProvider;

  public CommunityQrcodePresenter_Factory(Provider<CommunityQrcodeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CommunityQrcodePresenter get() {
    CommunityQrcodePresenter instance = newInstance();
    CommunityQrcodePresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static CommunityQrcodePresenter_Factory create(Provider<CommunityQrcodeModel> modelProvider) {
    return new CommunityQrcodePresenter_Factory(modelProvider);
  }

  /**
   * Constructor only; the model comes solely from the constructor's own injection.
   */
  public static CommunityQrcodePresenter newInstance() {
    return new CommunityQrcodePresenter();
  }
}
