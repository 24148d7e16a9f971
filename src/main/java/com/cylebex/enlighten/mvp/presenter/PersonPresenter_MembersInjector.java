/*
 * Sets the model field of an existing PersonPresenter. The constructor or create stores the
 * provider. injectMembers takes one value from it per call and passes it to the static
 * injectMModel, which writes the field named model even though the signature annotation reads
 * mModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PersonModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
  public final Provider<PersonModel> modelProvider;

  public PersonPresenter_MembersInjector(Provider<PersonModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PersonPresenter> create(
      Provider<PersonModel> modelProvider) {
    return new PersonPresenter_MembersInjector(modelProvider);
 }

  @Override
  public void injectMembers(PersonPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.PersonPresenter.mModel")
  public static void injectMModel(
      PersonPresenter instance, PersonModel model) {
    // Plain overwrite, with no null checks on the instance or the model.
    instance.model = model;
  }
}
