/*
 * Fills the list activity's presenter field from a Provider. create or the constructor stores the
 * provider. injectMembers then asks it for a presenter and passes it to injectMPresenter, which
 * writes the public mPresenter field directly. The activity calls attachView on that field right
 * after injection, so the field must be set first.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentCollegeActivity_MembersInjector implements MembersInjector<ParentCollegeActivity> {
  public final Provider<ParentCollegePresenter> presenterProvider;

  public ParentCollegeActivity_MembersInjector(Provider<ParentCollegePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentCollegeActivity> create(
      Provider<ParentCollegePresenter> presenterProvider) {
    return new ParentCollegeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeActivity instance) {
    // Takes one value from the provider on each call. Whether that value is a new or a shared
    // presenter is up to the provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeActivity.mPresenter")
  public static void injectMPresenter(ParentCollegeActivity instance,
      ParentCollegePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
