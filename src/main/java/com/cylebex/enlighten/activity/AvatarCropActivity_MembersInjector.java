/*
 * Fills the three presenter fields of an AvatarCropActivity from Dagger providers. injectMembers
 * calls get() on each provider once per injection, in the order upload, person, baby. It passes
 * each result to a static helper that assigns the field directly, so those fields cannot be
 * private. The helpers can also be called with ready instances. AvatarCropActivity only attaches
 * its views after this injection has completed.
 */
package com.cylebex.enlighten.activity;

import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvatarCropActivity_MembersInjector implements MembersInjector<AvatarCropActivity> {
  private final Provider<UploadImagePresenter> uploadImagePresenterProvider;

  private final Provider<PersonPresenter> personPresenterProvider;

  private final Provider<BabyPresenter> babyPresenterProvider;

  public AvatarCropActivity_MembersInjector(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<BabyPresenter> babyPresenterProvider) {
    this.uploadImagePresenterProvider = uploadImagePresenterProvider;
    this.personPresenterProvider = personPresenterProvider;
    this.babyPresenterProvider = babyPresenterProvider;
  }

  /**
   * Same result as the constructor, and the three providers must come in the same order.
   */
  public static MembersInjector<AvatarCropActivity> create(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<BabyPresenter> babyPresenterProvider) {
    return new AvatarCropActivity_MembersInjector(
        uploadImagePresenterProvider, personPresenterProvider, babyPresenterProvider);
  }

  @Override
  public void injectMembers(AvatarCropActivity instance) {
    injectUploadImagePresenter(instance, uploadImagePresenterProvider.get());
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectBabyPresenter(instance, babyPresenterProvider.get());
  }

  public static void injectUploadImagePresenter(
      AvatarCropActivity instance, UploadImagePresenter uploadImagePresenter) {
    instance.uploadImagePresenter = uploadImagePresenter;
  }

  public static void injectPersonPresenter(
      AvatarCropActivity instance, PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  public static void injectBabyPresenter(
      AvatarCropActivity instance, BabyPresenter babyPresenter) {
    instance.babyPresenter = babyPresenter;
  }
}
