/*
 * Creates MrcAuthorListPresenter instances for injection. get builds a new presenter with
 * newInstance, whose constructor already injects through the application component. It then
 * overwrites model with a value from the provider via the members injector's injectModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MrcAuthorComingModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MrcAuthorListPresenter_Factory implements Factory<MrcAuthorListPresenter> {
  /**
   * Called once for every get, so each presenter receives its own provider result.
   */
  public final Provider<MrcAuthorComingModel> modelProvider;

  public MrcAuthorListPresenter_Factory(Provider<MrcAuthorComingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MrcAuthorListPresenter get() {
    MrcAuthorListPresenter instance = newInstance();
    MrcAuthorListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MrcAuthorListPresenter_Factory create(
      Provider<MrcAuthorComingModel> modelProvider) {
    return new MrcAuthorListPresenter_Factory(modelProvider);
  }

  public static MrcAuthorListPresenter newInstance() {
    return new MrcAuthorListPresenter();
  }
}
