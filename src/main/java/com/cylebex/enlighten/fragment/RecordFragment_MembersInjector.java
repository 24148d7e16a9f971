/*
 * Dagger members injector for RecordFragment: it holds a RecordPresenter provider and, in
 * injectMembers, takes one presenter from it and assigns it to the fragment's package-visible
 * presenter field. The constructor and create build the same injector, while injectRecordPresenter
 * sets the field directly from a presenter supplied by the caller.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFragment_MembersInjector implements MembersInjector<RecordFragment> {
  private final Provider<RecordPresenter> presenterProvider;

  public RecordFragment_MembersInjector(Provider<RecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordFragment> create(
      Provider<RecordPresenter> presenterProvider) {
    return new RecordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordFragment instance) {
    injectRecordPresenter(instance, presenterProvider.get());
  }

  public static void injectRecordPresenter(RecordFragment instance, RecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
