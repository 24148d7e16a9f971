/*
 * Fills BabyRecordActivity's two @Inject presenter fields from Dagger providers. The constructor
 * or create stores one Provider per field. injectMembers calls get() on each Provider and assigns
 * the result through the static inject methods, RecordPresenter first. The static setters can also
 * be called directly with ready instances.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyRecordActivity_MembersInjector implements MembersInjector<BabyRecordActivity> {
  private final Provider<RecordPresenter> recordPresenterProvider;

  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public BabyRecordActivity_MembersInjector(
      Provider<RecordPresenter> recordPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.recordPresenterProvider = recordPresenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  public static MembersInjector<BabyRecordActivity> create(
      Provider<RecordPresenter> recordPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new BabyRecordActivity_MembersInjector(
        recordPresenterProvider, dynPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(BabyRecordActivity instance) {
    injectRecordPresenter(instance, recordPresenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  public static void injectRecordPresenter(
      BabyRecordActivity instance, RecordPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }

  public static void injectDynPermissionPresenter(
      BabyRecordActivity instance, DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }
}
