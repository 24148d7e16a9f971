/*
 * Fills the model field of an existing ParentCollegePresenter from a provider. The constructor or
 * create stores the provider once. Each injectMembers call then takes a value from it and passes
 * it to the static injectMModel, which other code can also call with a model it already holds.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ParentCollegeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentCollegePresenter_MembersInjector implements MembersInjector<ParentCollegePresenter> {
  /**
   * Read on every injectMembers call, so whether repeated injections get the same model depends on
   * this provider.
   */
  public final Provider<ParentCollegeModel> modelProvider;

  public ParentCollegePresenter_MembersInjector(Provider<ParentCollegeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ParentCollegePresenter> create(
      Provider<ParentCollegeModel> modelProvider) {
    return new ParentCollegePresenter_MembersInjector(modelProvider);
 }

  @Override
  public void injectMembers(ParentCollegePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter.mModel")
  public static void injectMModel(
      ParentCollegePresenter instance, ParentCollegeModel model) {
    // Writes the field directly, with no check on either argument; a null instance throws
    // NullPointerException.
    instance.model = model;
  }
}
