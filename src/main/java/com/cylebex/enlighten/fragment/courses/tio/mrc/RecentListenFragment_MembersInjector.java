/*
 * Sets the presenter field of a RecentListenFragment. The stored provider is asked for one
 * presenter on every injectMembers call, and the static injectPresenter then writes it into the
 * fragment, so that setter can also be called directly with a presenter obtained elsewhere.
 */
package com.cylebex.enlighten.fragment.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RecentListenFragment_MembersInjector implements MembersInjector<RecentListenFragment> {
  /**
   * The same provider serves every fragment this injector handles; whether each fragment gets a
   * fresh presenter is decided by the provider's binding.
   */
  public final Provider<ListenRecentlyPresenter> presenterProvider;

  public RecentListenFragment_MembersInjector(
      Provider<ListenRecentlyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecentListenFragment> create(
      Provider<ListenRecentlyPresenter> presenterProvider) {
    return new RecentListenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecentListenFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.tio.mrc.RecentListenFragment.presenter")
  public static void injectPresenter(RecentListenFragment instance,
      ListenRecentlyPresenter presenter) {
    instance.presenter = presenter;
  }
}
