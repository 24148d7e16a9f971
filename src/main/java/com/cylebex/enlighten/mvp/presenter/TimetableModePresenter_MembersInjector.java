/*
 * Fills the model field of an already constructed TimetableModePresenter. injectMembers pulls one
 * model from the stored provider and passes it to the static injectMModel, which the factory also
 * calls directly when it builds a presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.TimetableModeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TimetableModePresenter_MembersInjector implements MembersInjector<TimetableModePresenter> {
  public final Provider<TimetableModeModel> modelProvider;

  public TimetableModePresenter_MembersInjector(Provider<TimetableModeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<TimetableModePresenter> create(
      Provider<TimetableModeModel> modelProvider) {
    return new TimetableModePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(TimetableModePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.TimetableModePresenter.mModel")
  public static void injectMModel(TimetableModePresenter instance, TimetableModeModel mModel) {
    // Writes the presenter's mModel field directly, so that field must be reachable from this
    // package; neither argument is checked for null.
    instance.mModel = mModel;
  }
}
