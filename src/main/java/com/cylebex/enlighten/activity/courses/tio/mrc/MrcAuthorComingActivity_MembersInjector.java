/*
 * Sets the presenter field of a MrcAuthorComingActivity from a Provider. create wraps the
 * provider, and injectMembers asks it for a presenter on each call and hands that to
 * injectPresenter.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.MrcAuthorListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MrcAuthorComingActivity_MembersInjector implements MembersInjector<MrcAuthorComingActivity> {
  private final Provider<MrcAuthorListPresenter> presenterProvider;

  public MrcAuthorComingActivity_MembersInjector(Provider<MrcAuthorListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcAuthorComingActivity> create(
      Provider<MrcAuthorListPresenter> presenterProvider) {
    return new MrcAuthorComingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcAuthorComingActivity instance) {
    // Whether repeated calls get the same presenter depends on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcAuthorComingActivity.presenter")
  public static void injectPresenter(MrcAuthorComingActivity instance,
      MrcAuthorListPresenter presenter) {
    // Plain field write; the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
