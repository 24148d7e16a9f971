/*
 * Writes the model field of a CommunityQrcodePresenter from a provider. It does so per instance
 * through injectMembers or through the static injectModel that the factory uses after
 * construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.CommunityQrcodeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CommunityQrcodePresenter_MembersInjector
    implements MembersInjector<CommunityQrcodePresenter> {
  /**
   * Called on every injection, with no caching in this class.
   */
  public final Provider<CommunityQrcodeModel> modelProvider;

  public CommunityQrcodePresenter_MembersInjector(
      Provider<CommunityQrcodeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CommunityQrcodePresenter> create(
      Provider<CommunityQrcodeModel> modelProvider) {
    return new CommunityQrcodePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(CommunityQrcodePresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * The string names the exact field that injectModel assigns and must match it if that field
   * changes.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.CommunityQrcodePresenter.model")
  public static void injectModel(CommunityQrcodePresenter instance,
      CommunityQrcodeModel model) {
    // The assignment depends on the model field being public.
    instance.model = model;
  }
}
