/*
 * Supplies a CourseBuyerShowFragment with its presenter. create wraps a provider, injectMembers
 * asks that provider for one presenter per call, and the static injectPresenter writes it straight
 * into the fragment's presenter field.
 */
package com.cylebex.enlighten.fragment.courses.lesson;

import com.cylebex.enlighten.mvp.presenter.CourseBuyerShowPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CourseBuyerShowFragment_MembersInjector implements MembersInjector<CourseBuyerShowFragment> {
  /**
   * Queried on each injectMembers call, so whether fragments share one presenter depends on this
   * provider's scope.
   */
  public final Provider<CourseBuyerShowPresenter> presenterProvider;

  public CourseBuyerShowFragment_MembersInjector(Provider<CourseBuyerShowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseBuyerShowFragment> create(
      Provider<CourseBuyerShowPresenter> presenterProvider) {
    return new CourseBuyerShowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CourseBuyerShowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.lesson.CourseBuyerShowFragment.presenter")
  public static void injectPresenter(CourseBuyerShowFragment instance,
      CourseBuyerShowPresenter presenter) {
    // A direct field write, so the fragment's presenter field must be visible from this package.
    instance.presenter = presenter;
  }
}
