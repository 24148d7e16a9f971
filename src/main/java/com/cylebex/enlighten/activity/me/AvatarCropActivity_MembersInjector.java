/*
 * Fills AvatarCropActivity's three presenter fields. injectMembers asks each provider, held since
 * construction, for an instance and passes it to the matching static setter, which writes the
 * public field directly. The order is the upload presenter, then the person presenter, then the
 * baby presenter.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.BabyPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AvatarCropActivity_MembersInjector implements MembersInjector<AvatarCropActivity> {
  /**
   * Each provider is called once per injectMembers, so the activity gets whatever instance its
   * binding yields at that moment.
   */
  public final Provider<UploadImagePresenter> uploadImagePresenterProvider;

  public final Provider<PersonPresenter> personPresenterProvider;

  public final Provider<BabyPresenter> babyPresenterProvider;

  public AvatarCropActivity_MembersInjector(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<BabyPresenter> babyPresenterProvider) {
    this.uploadImagePresenterProvider = uploadImagePresenterProvider;
    this.personPresenterProvider = personPresenterProvider;
    this.babyPresenterProvider = babyPresenterProvider;
  }

  public static MembersInjector<AvatarCropActivity> create(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<BabyPresenter> babyPresenterProvider) {
    // Equivalent to the constructor; the arguments must come in upload, person, baby order.
    return new AvatarCropActivity_MembersInjector(uploadImagePresenterProvider, personPresenterProvider, babyPresenterProvider);
  }

  @Override
  public void injectMembers(AvatarCropActivity instance) {
    // If a provider throws, injection stops there and the later fields stay unset.
    injectUploadImagePresenter(instance, uploadImagePresenterProvider.get());
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectBabyPresenter(instance, babyPresenterProvider.get());
  }

  /**
   * The static setters let other code set a single field without going through injectMembers.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.AvatarCropActivity.uploadImagePresenter")
  public static void injectUploadImagePresenter(AvatarCropActivity instance,
      UploadImagePresenter uploadImagePresenter) {
    instance.uploadImagePresenter = uploadImagePresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.AvatarCropActivity.personPresenter")
  public static void injectPersonPresenter(AvatarCropActivity instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.AvatarCropActivity.babyPresenter")
  public static void injectBabyPresenter(AvatarCropActivity instance,
      BabyPresenter babyPresenter) {
    instance.babyPresenter = babyPresenter;
  }
}
