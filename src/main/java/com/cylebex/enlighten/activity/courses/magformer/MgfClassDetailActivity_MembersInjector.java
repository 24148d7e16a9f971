/*
 * Sets the activity's presenter field from a Provider. injectMembers asks the provider for an
 * instance on each call and hands it to the static injectMagfBuildGuidePresenter, which writes the
 * public field directly. The activity needs this done before init calls attachView on the
 * presenter.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MgfClassDetailActivity_MembersInjector implements MembersInjector<MgfClassDetailActivity> {
  public final Provider<MagfBuildGuidePresenter> presenterProvider;

  public MgfClassDetailActivity_MembersInjector(Provider<MagfBuildGuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MgfClassDetailActivity> create(Provider<MagfBuildGuidePresenter> presenterProvider) {
      return new MgfClassDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MgfClassDetailActivity instance) {
    // A fresh get() on each call; whether that returns a new or a shared instance depends on the
    // provider's binding.
    injectMagfBuildGuidePresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.magformer.MgfClassDetailActivity.magfBuildGuidePresenter")
  public static void injectMagfBuildGuidePresenter(MgfClassDetailActivity instance, MagfBuildGuidePresenter magfBuildGuidePresenter) {
    instance.magfBuildGuidePresenter = magfBuildGuidePresenter;
  }
}
