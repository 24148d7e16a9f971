/*
 * Sets the audio detail activity's presenter field from a Provider. The constructor or create
 * stores the provider. injectMembers takes one presenter from it and passes it to
 * injectParentCollegeAudioDetailPresenter, which writes the public field directly. The activity's
 * onCreate calls attachView on that field right after its component inject call, so this
 * assignment has to happen first, or attachView would be called on a null field.
 */
package com.cylebex.enlighten.activity.courses.parentcollege;

import com.cylebex.enlighten.mvp.presenter.ParentCollegeAudioDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentCollegeCourseAudioDetailActivity_MembersInjector implements MembersInjector<ParentCollegeCourseAudioDetailActivity> {
  public final Provider<ParentCollegeAudioDetailPresenter> parentCollegeAudioDetailPresenterProvider;

  public ParentCollegeCourseAudioDetailActivity_MembersInjector(
      Provider<ParentCollegeAudioDetailPresenter> parentCollegeAudioDetailPresenterProvider) {
    this.parentCollegeAudioDetailPresenterProvider = parentCollegeAudioDetailPresenterProvider;
  }

  public static MembersInjector<ParentCollegeCourseAudioDetailActivity> create(
      Provider<ParentCollegeAudioDetailPresenter> parentCollegeAudioDetailPresenterProvider) {
    return new ParentCollegeCourseAudioDetailActivity_MembersInjector(parentCollegeAudioDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ParentCollegeCourseAudioDetailActivity instance) {
    // Makes one provider call per injection, and the activity is injected once, in onCreate.
    injectParentCollegeAudioDetailPresenter(instance, parentCollegeAudioDetailPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.parentcollege.ParentCollegeCourseAudioDetailActivity.parentCollegeAudioDetailPresenter")
  public static void injectParentCollegeAudioDetailPresenter(
      ParentCollegeCourseAudioDetailActivity instance,
      ParentCollegeAudioDetailPresenter parentCollegeAudioDetailPresenter) {
    // A plain field assignment, so the field must stay accessible from this package for this to
    // compile.
    instance.parentCollegeAudioDetailPresenter = parentCollegeAudioDetailPresenter;
  }
}
