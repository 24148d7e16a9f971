/*
 * Sets a ParentQuestionActivity's presenter field from a Provider of ParentQuestionPresenter for
 * Dagger. create builds the injector. injectMembers fetches one presenter on each call and hands
 * it to the static injectPresenter, which writes the field directly. Other injection code can also
 * call injectPresenter on its own to set the field without a provider.
 */
package com.cylebex.enlighten.activity.courses.core.parents.question;

import com.cylebex.enlighten.mvp.presenter.ParentQuestionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentQuestionActivity_MembersInjector implements MembersInjector<ParentQuestionActivity> {
  public final Provider<ParentQuestionPresenter> presenterProvider;

  public ParentQuestionActivity_MembersInjector(
      Provider<ParentQuestionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentQuestionActivity> create(
      Provider<ParentQuestionPresenter> presenterProvider) {
    return new ParentQuestionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentQuestionActivity instance) {
    // A fresh get call is made on each injection; the provider's scope decides whether the
    // instance is new or shared.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.core.parents.question.ParentQuestionActivity.presenter")
  public static void injectPresenter(ParentQuestionActivity instance,
      ParentQuestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
