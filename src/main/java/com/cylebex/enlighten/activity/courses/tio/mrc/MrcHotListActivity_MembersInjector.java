/*
 * Dagger member injection for MrcHotListActivity: create wraps a Provider of HotListPresenter, and
 * injectMembers takes one presenter from it per call and passes it to the static injectPresenter,
 * which assigns the activity's presenter field directly.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.HotListPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MrcHotListActivity_MembersInjector implements MembersInjector<MrcHotListActivity> {
  public final Provider<HotListPresenter> presenterProvider;

  public MrcHotListActivity_MembersInjector(Provider<HotListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MrcHotListActivity> create(
      Provider<HotListPresenter> presenterProvider) {
    return new MrcHotListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MrcHotListActivity instance) {
    // Calls get() on each injection, and the provider's scope decides whether activities share a
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcHotListActivity.presenter")
  public static void injectPresenter(MrcHotListActivity instance, HotListPresenter presenter) {
    // Plain field write with no null check, so the presenter field cannot be private.
    instance.presenter = presenter;
  }
}
