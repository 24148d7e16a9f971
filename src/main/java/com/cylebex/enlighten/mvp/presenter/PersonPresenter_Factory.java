/*
 * Builds PersonPresenter objects. get calls the no-argument constructor, which itself asks the
 * base component to inject the presenter. It then sets the model again from modelProvider through
 * the members injector's static injectMModel before returning. Each get returns a new presenter.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PersonModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PersonPresenter_Factory
    implements Factory<PersonPresenter> {
  public final Provider<PersonModel> modelProvider;

  public PersonPresenter_Factory(Provider<PersonModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonPresenter get() {
    PersonPresenter instance = newInstance();
    // Runs after the constructor, so the model set here replaces whatever the constructor's inject
    // call put into the field.
    PersonPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static PersonPresenter_Factory create(Provider<PersonModel> modelProvider) {
    return new PersonPresenter_Factory(modelProvider);
  }

  public static PersonPresenter newInstance() {
    return new PersonPresenter();
  }
}
