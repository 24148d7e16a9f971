/*
 * Supplies MagformerActivity's presenter from a provider: injectMembers takes a value from
 * presenterProvider and passes it to injectMPresenter, which writes the activity's presenter field
 * directly.
 */
package com.cylebex.enlighten.activity.magformer;

import com.cylebex.enlighten.mvp.presenter.MagformerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagformerActivity_MembersInjector implements MembersInjector<MagformerActivity> {
  private final Provider<MagformerPresenter> presenterProvider;

  public MagformerActivity_MembersInjector(Provider<MagformerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MagformerActivity> create(
      Provider<MagformerPresenter> presenterProvider) {
    return new MagformerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MagformerActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so callers can use it without an injector; it needs package access to the field, which
   * is why it lives in the activity's package.
   */
  public static void injectMPresenter(
      MagformerActivity instance, MagformerPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
