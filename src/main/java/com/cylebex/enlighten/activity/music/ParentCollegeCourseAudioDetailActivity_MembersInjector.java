/*
 * Fills the audio detail activity's package-visible presenter field from a Provider. injectMembers
 * asks the provider for an instance each time it runs, and this must happen before the activity
 * calls attachView on that field.
 */
package com.cylebex.enlighten.activity.music;

import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentCollegeCourseAudioDetailActivity_MembersInjector
    implements MembersInjector<ParentCollegeCourseAudioDetailActivity> {
  private final Provider<ParentCollegeAudioDetailPresenter> presenterProvider;

  public ParentCollegeCourseAudioDetailActivity_MembersInjector(
      Provider<ParentCollegeAudioDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that wraps the provider. It matches the public constructor.
   */
  public static MembersInjector<ParentCollegeCourseAudioDetailActivity> create(
      Provider<ParentCollegeAudioDetailPresenter> presenterProvider) {
    return new ParentCollegeCourseAudioDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeCourseAudioDetailActivity instance) {
    injectParentCollegeAudioDetailPresenter(instance, presenterProvider.get());
  }

  public static void injectParentCollegeAudioDetailPresenter(
      ParentCollegeCourseAudioDetailActivity instance,
      ParentCollegeAudioDetailPresenter parentCollegeAudioDetailPresenter) {
    // Direct field write, which works only because the presenter field has package visibility and
    // this class is in the same package.
    instance.presenter = parentCollegeAudioDetailPresenter;
  }
}
