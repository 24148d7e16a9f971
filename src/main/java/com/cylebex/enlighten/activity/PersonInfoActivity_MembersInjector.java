/*
 * Fills PersonInfoActivity's presenter field. injectMembers takes a PersonPresenter from the
 * provider given at construction and hands it to the static injectPersonPresenter, which assigns
 * it directly. The field is package-private, so this class has to share the activity's package.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  private final Provider<PersonPresenter> personPresenterProvider;

  public PersonInfoActivity_MembersInjector(Provider<PersonPresenter> personPresenterProvider) {
    this.personPresenterProvider = personPresenterProvider;
  }

  public static MembersInjector<PersonInfoActivity> create(
      Provider<PersonPresenter> personPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(personPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    // get() is called once per injection, so which presenter instance arrives depends on the
    // provider's scope.
    injectPersonPresenter(instance, personPresenterProvider.get());
  }

  public static void injectPersonPresenter(
      PersonInfoActivity instance, PersonPresenter personPresenter) {
    instance.presenter = personPresenter;
  }
}
