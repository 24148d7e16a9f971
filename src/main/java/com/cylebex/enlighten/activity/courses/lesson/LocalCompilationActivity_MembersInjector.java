/*
 * Dagger members injector for LocalCompilationActivity. injectMembers obtains one
 * LocalCompilationPresenter from the provider per call and passes it to the static setter, which
 * assigns it to mPresenter.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LocalCompilationActivity_MembersInjector implements MembersInjector<LocalCompilationActivity> {
  private final Provider<LocalCompilationPresenter> presenterProvider;

  public LocalCompilationActivity_MembersInjector(
      Provider<LocalCompilationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalCompilationActivity> create(
      Provider<LocalCompilationPresenter> presenterProvider) {
    return new LocalCompilationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalCompilationActivity instance) {
    // Each injectMembers call asks the provider again, so injecting twice replaces the earlier
    // presenter with whatever the provider returns.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.lesson.LocalCompilationActivity.mPresenter")
  public static void injectMPresenter(LocalCompilationActivity instance,
      LocalCompilationPresenter presenter) {
    // A direct field write, so mPresenter must stay non-private.
    instance.mPresenter = presenter;
  }
}
