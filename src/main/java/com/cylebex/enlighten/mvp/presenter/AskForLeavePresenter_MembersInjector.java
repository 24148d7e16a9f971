/*
 * Fills the presenter's injected model field after construction. injectMembers takes one model
 * from the provider per call and hands it to injectModel, which writes the package-private field
 * directly. The factory calls injectModel itself, so both paths assign the field the same way.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.AskForLeaveModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AskForLeavePresenter_MembersInjector implements MembersInjector<AskForLeavePresenter> {
  private final Provider<AskForLeaveModel> modelProvider;

  public AskForLeavePresenter_MembersInjector(Provider<AskForLeaveModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<AskForLeavePresenter> create(
      Provider<AskForLeaveModel> modelProvider) {
    return new AskForLeavePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(AskForLeavePresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  /**
   * The annotation records which presenter field this method sets.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.AskForLeavePresenter.model")
  public static void injectModel(AskForLeavePresenter instance, AskForLeaveModel model) {
    instance.model = model;
  }
}
