/*
 * Sets the presenter field of a MonthAgeIntroActivity from the provider held by this injector.
 * create or the constructor only stores the provider. injectMembers asks the provider for a
 * presenter and passes it to injectPresenter, which writes the field directly.
 */
package com.cylebex.enlighten.activity.courses.core.monthage.introduction;

import com.cylebex.enlighten.mvp.presenter.MonthAgeIntroPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MonthAgeIntroActivity_MembersInjector implements MembersInjector<MonthAgeIntroActivity> {
  public final Provider<MonthAgeIntroPresenter> presenterProvider;

  public MonthAgeIntroActivity_MembersInjector(
      Provider<MonthAgeIntroPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthAgeIntroActivity> create(
      Provider<MonthAgeIntroPresenter> presenterProvider) {
    return new MonthAgeIntroActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthAgeIntroActivity instance) {
    // The provider is asked on every call, so injecting twice may hand the activity a different
    // presenter, depending on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.core.monthage.introduction.MonthAgeIntroActivity.presenter")
  public static void injectPresenter(MonthAgeIntroActivity instance,
      MonthAgeIntroPresenter presenter) {
    instance.presenter = presenter;
  }
}
