/*
 * Injects a HistoryCourseModel into a HistoryCoursePresenter that already exists. injectMembers
 * takes one model from the Provider on each call and passes it to the static injectMModel. The
 * factory reuses that same static method.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.HistoryCourseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryCoursePresenter_MembersInjector
    implements MembersInjector<HistoryCoursePresenter> {
  private final Provider<HistoryCourseModel> model;

  public HistoryCoursePresenter_MembersInjector(Provider<HistoryCourseModel> model) {
    this.model = model;
  }

  public static MembersInjector<HistoryCoursePresenter> create(
      Provider<HistoryCourseModel> model) {
    return new HistoryCoursePresenter_MembersInjector(model);
  }

  @Override
  public void injectMembers(HistoryCoursePresenter instance) {
    injectMModel(instance, model.get());
  }

  public static void injectMModel(HistoryCoursePresenter instance, HistoryCourseModel mModel) {
    // Assigns the package-private model field directly; renaming the field or narrowing its access
    // breaks this class.
    instance.model = mModel;
  }
}
