/*
 * Fills ParentCollegeActivity's presenter from a Provider. The constructor or create stores the
 * provider. injectMembers gets one instance per call and passes it to the static helper, which
 * writes it into the activity's package-private field.
 */
package com.cylebex.enlighten.activity.parentclass;

import com.cylebex.enlighten.mvp.presenter.ParentCollegePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentCollegeActivity_MembersInjector implements MembersInjector<ParentCollegeActivity> {
  private final Provider<ParentCollegePresenter> presenterProvider;

  public ParentCollegeActivity_MembersInjector(Provider<ParentCollegePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentCollegeActivity> create(
      Provider<ParentCollegePresenter> presenterProvider) {
    return new ParentCollegeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(ParentCollegeActivity instance, ParentCollegePresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
