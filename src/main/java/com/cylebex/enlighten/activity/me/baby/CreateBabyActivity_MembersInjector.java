/*
 * Dagger members injector for CreateBabyActivity. The static create method wraps a Provider of
 * PersonPresenter, and injectMembers takes a presenter from it and stores it in the activity's
 * public presenter field through the static injectPersonPresenter. CreateBabyActivity.init
 * requests injection before it calls attachView.
 */
package com.cylebex.enlighten.activity.me.baby;

import com.cylebex.enlighten.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateBabyActivity_MembersInjector implements MembersInjector<CreateBabyActivity> {
  public final Provider<PersonPresenter> presenterProvider;

  public CreateBabyActivity_MembersInjector(Provider<PersonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateBabyActivity> create(
      Provider<PersonPresenter> presenterProvider) {
    return new CreateBabyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateBabyActivity instance) {
    // The provider is asked on every call, so whether instances are shared depends on its scope.
    injectPersonPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.baby.CreateBabyActivity.personPresenter")
  public static void injectPersonPresenter(CreateBabyActivity instance,
      PersonPresenter personPresenter) {
    instance.presenter = personPresenter;
  }
}
