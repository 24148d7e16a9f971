/*
 * Fills SubjectBookListActivity's mPresenter field. injectMembers takes one
 * SubjectBookListPresenter from the provider on each call and stores it through the static helper,
 * which can also be called directly with a presenter already in hand.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.SubjectBookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectBookListActivity_MembersInjector implements MembersInjector<SubjectBookListActivity> {
  private final Provider<SubjectBookListPresenter> presenterProvider;

  public SubjectBookListActivity_MembersInjector(Provider<SubjectBookListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubjectBookListActivity> create(Provider<SubjectBookListPresenter> presenterProvider) {
    return new SubjectBookListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubjectBookListActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SubjectBookListActivity instance, SubjectBookListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
