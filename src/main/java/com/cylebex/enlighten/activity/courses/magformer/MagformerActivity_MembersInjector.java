/*
 * Sets the activity's presenter field from a Provider. create wraps the provider, and
 * injectMembers calls get() once per injection and assigns the result through injectMPresenter.
 * Because injectMPresenter writes the field directly, the field must stay non-private.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import com.cylebex.enlighten.mvp.presenter.MagformerPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MagformerActivity_MembersInjector implements MembersInjector<MagformerActivity> {
  public final Provider<MagformerPresenter> presenterProvider;

  public MagformerActivity_MembersInjector(Provider<MagformerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MagformerActivity> create(
      Provider<MagformerPresenter> presenterProvider) {
    return new MagformerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MagformerActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is bound.
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.magformer.MagformerActivity.mPresenter")
  public static void injectMPresenter(MagformerActivity instance, MagformerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
