/*
 * Assigns the model field of an existing MrcAuthorListPresenter. injectMembers obtains one
 * MrcAuthorComingModel from the provider on each call and passes it to the static injectModel, the
 * same method the factory uses after calling the constructor.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MrcAuthorComingModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MrcAuthorListPresenter_MembersInjector implements MembersInjector<MrcAuthorListPresenter> {
  public final Provider<MrcAuthorComingModel> modelProvider;

  public MrcAuthorListPresenter_MembersInjector(Provider<MrcAuthorComingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MrcAuthorListPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static MembersInjector<MrcAuthorListPresenter> create(
      Provider<MrcAuthorComingModel> modelProvider) {
    return new MrcAuthorListPresenter_MembersInjector(modelProvider);
  }

  /**
   * Direct field write. It replaces whatever model the presenter's constructor obtained from the
   * application component.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter.model")
  public static void injectModel(MrcAuthorListPresenter instance, MrcAuthorComingModel model) {
    instance.model = model;
  }
}
