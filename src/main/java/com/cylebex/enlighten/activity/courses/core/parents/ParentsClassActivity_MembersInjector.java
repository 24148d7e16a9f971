/*
 * Puts a ParentsClassPresenter into a ParentsClassActivity's presenter field for Dagger. create
 * wraps a Provider in an injector. injectMembers takes one presenter from it on each call and
 * passes it to the static injectPresenter. That method assigns the field directly, so the field
 * must be visible from this package.
 */
package com.cylebex.enlighten.activity.courses.core.parents;

import com.cylebex.enlighten.mvp.presenter.ParentsClassPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentsClassActivity_MembersInjector implements MembersInjector<ParentsClassActivity> {
  public final Provider<ParentsClassPresenter> presenterProvider;

  public ParentsClassActivity_MembersInjector(Provider<ParentsClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentsClassActivity> create(
      Provider<ParentsClassPresenter> presenterProvider) {
    return new ParentsClassActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentsClassActivity instance) {
    // get runs on every injection, so whether activities share one presenter or each get their own
    // is up to the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity.presenter")
  public static void injectPresenter(ParentsClassActivity instance,
      ParentsClassPresenter presenter) {
    instance.presenter = presenter;
  }
}
