/*
 * Dagger members injector that fills the fragment's presenter field. create wraps a provider;
 * injectMembers fetches a presenter from that provider on every call and passes it to the static
 * helper, which assigns the field directly, so the field must be visible from this package.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagfBuildingGuideFragment_MembersInjector implements MembersInjector<MagfBuildingGuideFragment> {
  private final Provider<MagfBuildGuidePresenter> presenterProvider;

  public MagfBuildingGuideFragment_MembersInjector(Provider<MagfBuildGuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MagfBuildingGuideFragment> create(Provider<MagfBuildGuidePresenter> presenterProvider) {
    return new MagfBuildingGuideFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MagfBuildingGuideFragment instance) {
    injectMagfBuildGuidePresenter(instance, presenterProvider.get());
  }

  public static void injectMagfBuildGuidePresenter(MagfBuildingGuideFragment instance,
      MagfBuildGuidePresenter magfBuildGuidePresenter) {
    instance.presenter = magfBuildGuidePresenter;
  }
}
