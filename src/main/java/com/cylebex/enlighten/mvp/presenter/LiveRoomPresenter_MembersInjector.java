/*
 * Writes a LiveRoomModel into the mModel field of an existing LiveRoomPresenter. injectMembers
 * pulls a value from the provider on every call and passes it to the static injectMModel, which
 * the factory also calls directly, so both paths fill the field the same way.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LiveRoomModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LiveRoomPresenter_MembersInjector
    implements MembersInjector<LiveRoomPresenter> {
  public final Provider<LiveRoomModel> modelProvider;

  public LiveRoomPresenter_MembersInjector(Provider<LiveRoomModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(LiveRoomPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<LiveRoomPresenter> create(
      Provider<LiveRoomModel> modelProvider) {
    return new LiveRoomPresenter_MembersInjector(modelProvider);
  }

  /**
   * Assigns the field directly, so mModel must stay non-private; the annotation names the field
   * this method fills.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LiveRoomPresenter.mModel")
  public static void injectMModel(LiveRoomPresenter instance, LiveRoomModel mModel) {
    instance.mModel = mModel;
  }
}
