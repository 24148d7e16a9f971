/*
 * Fills the seven presenter fields of AudioController through Dagger's MembersInjector. The
 * injector holds one Provider per field. injectMembers asks each Provider for an instance in turn
 * and passes it to a static setter that writes the field directly, so those fields cannot be
 * private and must be visible from this package. The setters are public and static, so one can
 * also set a single field on its own. create is a static factory that does the same as the
 * constructor.
 */
package com.cylebex.enlighten.exoplayer2;

import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.GetReadDetailInfoPresenter;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;
import com.cylebex.enlighten.mvp.presenter.ParentCollegeCourseListPresenter;
import com.cylebex.enlighten.mvp.presenter.PcPlayHistroyReportPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the presenters AudioController's @Inject fields name. The inject methods are named after
 * the presenter types, not after the fields they set.
 */
@DaggerGenerated
@QualifierMetadata
public final class AudioController_MembersInjector implements MembersInjector<AudioController> {
  /**
   * Supplies readDetailPresenter. It is named presenterProvider to match the setter
   * injectPresenter, not the field it fills.
   */
  public final Provider<GetReadDetailInfoPresenter> presenterProvider;
  public final Provider<ParentCollegeCourseListPresenter> parentCollegeCourseListPresenterProvider;
  public final Provider<VipStoryDetailPresenter> vipStoryDetailPresenterProvider;
  public final Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider;
  public final Provider<VipParentingDetailPresenter> vipParentingDetailPresenterProvider;
  public final Provider<GetMrcLessonDetailPresenter> mrcLessonDetailPresenterProvider;
  /**
   * Feeds pcPlayHistoryPresenter. The provider and its setter keep the type's spelling,
   * PcPlayHistroyReportPresenter, while the field does not.
   */
  public final Provider<PcPlayHistroyReportPresenter> pcPlayHistroyReportPresenterProvider;

  public AudioController_MembersInjector(
      Provider<GetReadDetailInfoPresenter> presenterProvider,
      Provider<ParentCollegeCourseListPresenter> parentCollegeCourseListPresenterProvider,
      Provider<VipStoryDetailPresenter> vipStoryDetailPresenterProvider,
      Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider,
      Provider<VipParentingDetailPresenter> vipParentingDetailPresenterProvider,
      Provider<GetMrcLessonDetailPresenter> mrcLessonDetailPresenterProvider,
      Provider<PcPlayHistroyReportPresenter> pcPlayHistroyReportPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.parentCollegeCourseListPresenterProvider = parentCollegeCourseListPresenterProvider;
    this.vipStoryDetailPresenterProvider = vipStoryDetailPresenterProvider;
    this.listenRecentlyPresenterProvider = listenRecentlyPresenterProvider;
    this.vipParentingDetailPresenterProvider = vipParentingDetailPresenterProvider;
    this.mrcLessonDetailPresenterProvider = mrcLessonDetailPresenterProvider;
    this.pcPlayHistroyReportPresenterProvider = pcPlayHistroyReportPresenterProvider;
  }

  /**
   * Equal to calling the constructor, but returns the MembersInjector interface type, so callers
   * see only injectMembers.
   */
  public static MembersInjector<AudioController> create(
      Provider<GetReadDetailInfoPresenter> presenterProvider,
      Provider<ParentCollegeCourseListPresenter> parentCollegeCourseListPresenterProvider,
      Provider<VipStoryDetailPresenter> vipStoryDetailPresenterProvider,
      Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider,
      Provider<VipParentingDetailPresenter> vipParentingDetailPresenterProvider,
      Provider<GetMrcLessonDetailPresenter> mrcLessonDetailPresenterProvider,
      Provider<PcPlayHistroyReportPresenter> pcPlayHistroyReportPresenterProvider) {
    return new AudioController_MembersInjector(presenterProvider, parentCollegeCourseListPresenterProvider, vipStoryDetailPresenterProvider, listenRecentlyPresenterProvider, vipParentingDetailPresenterProvider, mrcLessonDetailPresenterProvider, pcPlayHistroyReportPresenterProvider);
  }

  @Override
  public void injectMembers(AudioController instance) {
    // Providers are asked one at a time in this order, each get() just before its setter. If a
    // provider throws, the fields set earlier stay set and the later ones stay untouched.
    injectPresenter(instance, presenterProvider.get());
    injectParentCollegeCourseListPresenter(instance, parentCollegeCourseListPresenterProvider.get());
    injectVipStoryDetailPresenter(instance, vipStoryDetailPresenterProvider.get());
    injectListenRecentlyPresenter(instance, listenRecentlyPresenterProvider.get());
    injectVipParentingDetailPresenter(instance, vipParentingDetailPresenterProvider.get());
    injectMrcLessonDetailPresenter(instance, mrcLessonDetailPresenterProvider.get());
    injectPcPlayHistroyReportPresenter(instance, pcPlayHistroyReportPresenterProvider.get());
  }

  /**
   * The annotation records the field this setter writes, readDetailPresenter, which the method
   * name injectPresenter does not reveal.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.readDetailPresenter")
  public static void injectPresenter(AudioController instance, GetReadDetailInfoPresenter presenter) {
    instance.readDetailPresenter = presenter;
  }

  /**
   * Writes parentCollegeCoursePresenter; the method name follows the presenter type, whose name is
   * longer than the field's.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.parentCollegeCoursePresenter")
  public static void injectParentCollegeCourseListPresenter(AudioController instance, ParentCollegeCourseListPresenter parentCollegeCourseListPresenter) {
    instance.parentCollegeCoursePresenter = parentCollegeCourseListPresenter;
  }

  /**
   * Writes vipStoryPresenter, replacing any presenter the field already held.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.vipStoryPresenter")
  public static void injectVipStoryDetailPresenter(AudioController instance, VipStoryDetailPresenter vipStoryDetailPresenter) {
    instance.vipStoryPresenter = vipStoryDetailPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.listenRecentlyPresenter")
  public static void injectListenRecentlyPresenter(AudioController instance, ListenRecentlyPresenter listenRecentlyPresenter) {
    instance.listenRecentlyPresenter = listenRecentlyPresenter;
  }

  /**
   * Writes vipParentingPresenter; the name again follows the type rather than the field.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.vipParentingPresenter")
  public static void injectVipParentingDetailPresenter(AudioController instance, VipParentingDetailPresenter vipParentingDetailPresenter) {
    instance.vipParentingPresenter = vipParentingDetailPresenter;
  }

  /**
   * Writes mrcLessonDetailPresenter, whose field name matches the parameter rather than the type.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.mrcLessonDetailPresenter")
  public static void injectMrcLessonDetailPresenter(AudioController instance, GetMrcLessonDetailPresenter mrcLessonDetailPresenter) {
    instance.mrcLessonDetailPresenter = mrcLessonDetailPresenter;
  }

  /**
   * Writes pcPlayHistoryPresenter; as the annotation shows, the field's spelling differs from the
   * method's.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.exoplayer2.AudioController.pcPlayHistoryPresenter")
  public static void injectPcPlayHistroyReportPresenter(AudioController instance, PcPlayHistroyReportPresenter pcPlayHistroyReportPresenter) {
    instance.pcPlayHistoryPresenter = pcPlayHistroyReportPresenter;
  }
}
