/*
 * Writes a TimeCalibratorModel into an existing TimeCalibratorPresenter through Dagger's
 * MembersInjector contract. The injector stores a Provider. injectMembers takes one model from it
 * per call and forwards to the static injectModel, which assigns the presenter's model field. The
 * factory also uses that static method directly after it constructs a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.TimeCalibratorModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TimeCalibratorPresenter_MembersInjector implements MembersInjector<TimeCalibratorPresenter> {
  public final Provider<TimeCalibratorModel> modelProvider;

  public TimeCalibratorPresenter_MembersInjector(Provider<TimeCalibratorModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<TimeCalibratorPresenter> create(
      Provider<TimeCalibratorModel> modelProvider) {
    return new TimeCalibratorPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(TimeCalibratorPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.TimeCalibratorPresenter.model")
  public static void injectModel(TimeCalibratorPresenter instance, TimeCalibratorModel model) {
    // A plain field assignment, so the target field must stay accessible to this class.
    instance.model = model;
  }
}
