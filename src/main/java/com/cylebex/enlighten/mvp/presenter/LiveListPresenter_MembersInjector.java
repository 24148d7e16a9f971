/*
 * Writes a LiveListModel into the mModel field of an existing LiveListPresenter. injectMembers
 * pulls a value from the provider on every call and passes it to the static injectMModel, which
 * the factory also calls directly, so both paths fill the field the same way.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LiveListModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LiveListPresenter_MembersInjector
    implements MembersInjector<LiveListPresenter> {
  public final Provider<LiveListModel> modelProvider;

  public LiveListPresenter_MembersInjector(Provider<LiveListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LiveListPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<LiveListPresenter> create(
      Provider<LiveListModel> modelProvider) {
    return new LiveListPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the field directly, so mModel must stay non-private; the annotation names the field
   * this method fills.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LiveListPresenter.mModel")
  public static void injectMModel(LiveListPresenter instance, LiveListModel mModel) {
    instance.mModel = mModel;
  }
}
