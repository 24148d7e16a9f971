/*
 * Supplies a MagfBuildingGuideFragment with its MagfBuildGuidePresenter. create wraps a provider,
 * and each injectMembers call asks that provider for a presenter and passes it to the static
 * setter, which writes the fragment's presenter field.
 */
package com.cylebex.enlighten.fragment.courses.mgf;

import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MagfBuildingGuideFragment_MembersInjector
    implements MembersInjector<MagfBuildingGuideFragment> {
  /**
   * This provider is asked once per injectMembers call, so whether fragments share a presenter
   * depends on what the provider returns.
   */
  public final Provider<MagfBuildGuidePresenter> magfBuildGuidePresenterProvider;

  public MagfBuildingGuideFragment_MembersInjector(
      Provider<MagfBuildGuidePresenter> magfBuildGuidePresenterProvider) {
    this.magfBuildGuidePresenterProvider = magfBuildGuidePresenterProvider;
  }

  public static MembersInjector<MagfBuildingGuideFragment> create(
      Provider<MagfBuildGuidePresenter> magfBuildGuidePresenterProvider) {
    return new MagfBuildingGuideFragment_MembersInjector(magfBuildGuidePresenterProvider);
  }

  @Override
  public void injectMembers(MagfBuildingGuideFragment instance) {
    injectMagfBuildGuidePresenter(instance, magfBuildGuidePresenterProvider.get());
  }

  /**
   * It is static so a caller that already holds a presenter can set the field without an injector
   * instance. It overwrites any presenter the fragment held.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.fragment.courses.mgf.MagfBuildingGuideFragment.magfBuildGuidePresenter")
  public static void injectMagfBuildGuidePresenter(MagfBuildingGuideFragment instance,
      MagfBuildGuidePresenter magfBuildGuidePresenter) {
    instance.presenter = magfBuildGuidePresenter;
  }
}
