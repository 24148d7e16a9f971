/*
 * Fills `MgfOlLessonsActivity.presenter` from a `Provider`. `create` builds the injector, and each
 * `injectMembers` call takes one presenter from the provider and assigns it through
 * `injectPresenter`. `MgfOlLessonsActivity.onCreate` triggers this through the base component
 * before it attaches the view.
 */
package com.cylebex.enlighten.activity.courses.mgfol;

import com.cylebex.enlighten.mvp.presenter.GetMgfOlLessonsInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MgfOlLessonsActivity_MembersInjector
    implements MembersInjector<MgfOlLessonsActivity> {
  public final Provider<GetMgfOlLessonsInfoPresenter> presenterProvider;

  public MgfOlLessonsActivity_MembersInjector(
      Provider<GetMgfOlLessonsInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MgfOlLessonsActivity> create(
      Provider<GetMgfOlLessonsInfoPresenter> presenterProvider) {
    return new MgfOlLessonsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MgfOlLessonsActivity instance) {
    // Asks the provider again on every call. Whether the instance is shared depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.courses.mgfol.MgfOlLessonsActivity.presenter")
  public static void injectPresenter(MgfOlLessonsActivity instance,
      GetMgfOlLessonsInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
