/*
 * Fills the activity's presenter field for Dagger. The constructor or create() stores a Provider,
 * and injectMembers takes one presenter from it per call and writes it straight into the
 * package-visible field through the static setter.
 */
package com.cylebex.enlighten.activity.magformer;

import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MgfClassDetailActivity_MembersInjector implements MembersInjector<MgfClassDetailActivity> {
  private final Provider<MagfBuildGuidePresenter> presenterProvider;

  public MgfClassDetailActivity_MembersInjector(Provider<MagfBuildGuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MgfClassDetailActivity> create(
      Provider<MagfBuildGuidePresenter> presenterProvider) {
    return new MgfClassDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MgfClassDetailActivity instance) {
    // A presenter is requested on each call; whether instances are shared depends on how the
    // provider is scoped.
    injectMagfBuildGuidePresenter(instance, presenterProvider.get());
  }

  public static void injectMagfBuildGuidePresenter(MgfClassDetailActivity instance,
      MagfBuildGuidePresenter presenter) {
    instance.presenter = presenter;
  }
}
