/*
 * Dagger members injector for BabyRecordActivity: injectMembers takes a RecordPresenter from the
 * provider and assigns it to the activity's recordPresenter field through injectRecordPresenter.
 * The activity triggers this from its base component in onCreate, before calling attachView.
 */
package com.cylebex.enlighten.activity.me.record;

import com.cylebex.enlighten.mvp.presenter.RecordPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BabyRecordActivity_MembersInjector implements MembersInjector<BabyRecordActivity> {
  public final Provider<RecordPresenter> recordPresenterProvider;

  public BabyRecordActivity_MembersInjector(Provider<RecordPresenter> recordPresenterProvider) {
    this.recordPresenterProvider = recordPresenterProvider;
  }

  public static MembersInjector<BabyRecordActivity> create(
      Provider<RecordPresenter> recordPresenterProvider) {
    return new BabyRecordActivity_MembersInjector(recordPresenterProvider);}

  @Override
  public void injectMembers(BabyRecordActivity instance) {
    // The provider is asked on each call, so its scope decides whether activities share one
    // presenter.
    injectRecordPresenter(instance, recordPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.record.BabyRecordActivity.recordPresenter")
  public static void injectRecordPresenter(BabyRecordActivity instance,
      RecordPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }
}
