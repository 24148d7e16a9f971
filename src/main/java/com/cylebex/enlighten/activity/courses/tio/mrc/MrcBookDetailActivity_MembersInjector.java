/*
 * Fills two presenter fields of MrcBookDetailActivity, presenter and listenRecentlyPresenter, each
 * from its own Provider. create only wraps the two providers. injectMembers pulls one value from
 * each provider per call and passes it to the matching static setter.
 */
package com.cylebex.enlighten.activity.courses.tio.mrc;

import com.cylebex.enlighten.mvp.presenter.GetMrcLessonDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.ListenRecentlyPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MrcBookDetailActivity_MembersInjector implements MembersInjector<MrcBookDetailActivity> {
  private final Provider<GetMrcLessonDetailPresenter> presenterProvider;

  private final Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider;

  public MrcBookDetailActivity_MembersInjector(Provider<GetMrcLessonDetailPresenter> presenterProvider,
      Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.listenRecentlyPresenterProvider = listenRecentlyPresenterProvider;
  }

  public static MembersInjector<MrcBookDetailActivity> create(
      Provider<GetMrcLessonDetailPresenter> presenterProvider,
      Provider<ListenRecentlyPresenter> listenRecentlyPresenterProvider) {
    return new MrcBookDetailActivity_MembersInjector(presenterProvider, listenRecentlyPresenterProvider);
  }

  @Override
  public void injectMembers(MrcBookDetailActivity instance) {
    // presenter is set before listenRecentlyPresenter, and each provider is asked once per
    // injection.
    injectPresenter(instance, presenterProvider.get());
    injectListenRecentlyPresenter(instance, listenRecentlyPresenterProvider.get());
  }

  /**
   * Each static setter only assigns its own field, so one presenter can be set without touching
   * the other.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity.presenter")
  public static void injectPresenter(MrcBookDetailActivity instance,
      GetMrcLessonDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity.listenRecentlyPresenter")
  public static void injectListenRecentlyPresenter(MrcBookDetailActivity instance,
      ListenRecentlyPresenter listenRecentlyPresenter) {
    instance.listenRecentlyPresenter = listenRecentlyPresenter;
  }
}
