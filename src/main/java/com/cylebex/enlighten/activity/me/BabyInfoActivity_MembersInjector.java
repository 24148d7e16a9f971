/*
 * Fills BabyInfoActivity's two @Inject presenter fields. Each injectMembers call takes one
 * instance from each provider and assigns it through the static setters, which can also be called
 * directly with ready-made presenters.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyInfoActivity_MembersInjector implements MembersInjector<BabyInfoActivity> {
  /**
   * Both providers are fixed at construction and read again on every injectMembers call.
   */
  private final Provider<BabyPresenter> babyPresenterProvider;

  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public BabyInfoActivity_MembersInjector(
      Provider<BabyPresenter> babyPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.babyPresenterProvider = babyPresenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  public static MembersInjector<BabyInfoActivity> create(
      Provider<BabyPresenter> babyPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new BabyInfoActivity_MembersInjector(
        babyPresenterProvider, dynPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(BabyInfoActivity instance) {
    // The baby presenter is set before the permission presenter; neither assignment depends on the
    // other.
    injectBabyPresenter(instance, babyPresenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  public static void injectBabyPresenter(BabyInfoActivity instance, BabyPresenter babyPresenter) {
    instance.babyPresenter = babyPresenter;
  }

  public static void injectDynPermissionPresenter(
      BabyInfoActivity instance, DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }
}
