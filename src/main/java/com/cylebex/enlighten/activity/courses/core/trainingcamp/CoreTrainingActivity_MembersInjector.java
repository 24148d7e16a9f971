/*
 * Fills two fields of a CoreTrainingActivity for Dagger: a DynPermissionPresenter and a
 * CoreTrainingPresenter. Each comes from its own Provider. create and the constructor take the two
 * providers in the same order, permission first. injectMembers calls get once on each provider and
 * passes the results to the matching static inject method, which assigns the field directly.
 */
package com.cylebex.enlighten.activity.courses.core.trainingcamp;

import com.cylebex.enlighten.mvp.presenter.CoreTrainingPresenter;
import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CoreTrainingActivity_MembersInjector implements MembersInjector<CoreTrainingActivity> {
  /**
   * Supplies the presenter stored in CoreTrainingActivity.dynPermissionPresenter.
   */
  public final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  /**
   * Supplies the presenter stored in CoreTrainingActivity.presenter.
   */
  public final Provider<CoreTrainingPresenter> presenterProvider;

  public CoreTrainingActivity_MembersInjector(
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<CoreTrainingPresenter> presenterProvider) {
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoreTrainingActivity> create(
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider,
      Provider<CoreTrainingPresenter> presenterProvider) {
    return new CoreTrainingActivity_MembersInjector(dynPermissionPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CoreTrainingActivity instance) {
    // The permission presenter is fetched and assigned before the main presenter, so any provider
    // side effects run in that order. Both fields are set before injectMembers returns.
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity.dynPermissionPresenter")
  public static void injectDynPermissionPresenter(CoreTrainingActivity instance,
      DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.core.trainingcamp.CoreTrainingActivity.presenter")
  public static void injectPresenter(CoreTrainingActivity instance,
      CoreTrainingPresenter presenter) {
    instance.presenter = presenter;
  }
}
