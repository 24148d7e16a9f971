/*
 * Sets the presenter field of MrcBookListDetailActivity to a GetMrcBookListDetailInfoPresenter
 * taken from a Provider. create builds the injector around the provider, and injectMembers calls
 * get() once per activity and passes the result to injectPresenter.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcBookListDetailInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MrcBookListDetailActivity_MembersInjector implements MembersInjector<MrcBookListDetailActivity> {
  private final Provider<GetMrcBookListDetailInfoPresenter> presenterProvider;

  public MrcBookListDetailActivity_MembersInjector(
      Provider<GetMrcBookListDetailInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcBookListDetailActivity> create(
      Provider<GetMrcBookListDetailInfoPresenter> presenterProvider) {
    return new MrcBookListDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcBookListDetailActivity instance) {
    // Takes a fresh value from the provider on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookListDetailActivity.presenter")
  public static void injectPresenter(MrcBookListDetailActivity instance,
      GetMrcBookListDetailInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
