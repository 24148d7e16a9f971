/*
 * Writes a TimeTableModel into an existing TimeTablePresenter through Dagger's MembersInjector
 * contract. The injector stores a Provider. injectMembers takes one model from it per call and
 * delegates to the static injectMModel, which assigns the presenter's model field. The factory
 * calls that static method directly after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.TimeTableModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TimeTablePresenter_MembersInjector implements MembersInjector<TimeTablePresenter> {
  public final Provider<TimeTableModel> modelProvider;

  public TimeTablePresenter_MembersInjector(Provider<TimeTableModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<TimeTablePresenter> create(
      Provider<TimeTableModel> modelProvider) {
    return new TimeTablePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(TimeTablePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.TimeTablePresenter.mModel")
  public static void injectMModel(TimeTablePresenter instance, TimeTableModel mModel) {
    // A direct field write, so the presenter's model field has to stay visible to this class.
    instance.model = mModel;
  }
}
