/*
 * Dagger member injection for SubjectBookListActivity: injectMembers fetches a
 * SubjectBookListPresenter from the stored Provider, and the static injectMPresenter writes it
 * into the activity's mPresenter field.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubjectBookListActivity_MembersInjector implements MembersInjector<SubjectBookListActivity> {
  /**
   * Holds the provider for later calls, and create and the constructor are the only ways to set
   * it.
   */
  public final Provider<SubjectBookListPresenter> presenterProvider;

  public SubjectBookListActivity_MembersInjector(
      Provider<SubjectBookListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubjectBookListActivity> create(
      Provider<SubjectBookListPresenter> presenterProvider) {
    return new SubjectBookListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubjectBookListActivity instance) {
    // The target field is mPresenter, so the helper is injectMPresenter rather than
    // injectPresenter.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.SubjectBookListActivity.mPresenter")
  public static void injectMPresenter(SubjectBookListActivity instance,
      SubjectBookListPresenter mPresenter) {
    // No null check, so the value is stored exactly as passed.
    instance.mPresenter = mPresenter;
  }
}
