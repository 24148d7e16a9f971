/*
 * Sets the model field on an already created MateExchangeCourseListPresenter from a provider. The
 * factory for that presenter calls the static injectModel here after constructing it, so both
 * paths share one assignment.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MateExchangeCourseListModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MateExchangeCourseListPresenter_MembersInjector implements MembersInjector<MateExchangeCourseListPresenter> {
  public final Provider<MateExchangeCourseListModel> modelProvider;

  public MateExchangeCourseListPresenter_MembersInjector(
      Provider<MateExchangeCourseListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MateExchangeCourseListPresenter> create(
      Provider<MateExchangeCourseListModel> modelProvider) {
    return new MateExchangeCourseListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MateExchangeCourseListPresenter instance) {
    // The provider is resolved when injection happens, not when the injector is created, so it is
    // read again on every call.
    injectModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MateExchangeCourseListPresenter.model")
  public static void injectModel(MateExchangeCourseListPresenter instance,
      MateExchangeCourseListModel model) {
    instance.model = model;
  }
}
