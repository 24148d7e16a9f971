/*
 * Fills the four presenter fields of a PublishActivity through Dagger's MembersInjector contract.
 * The four providers are captured at construction. Each injectMembers call asks every provider for
 * a value and assigns it through the matching static setter, in the order upload image, record,
 * person, dynamic permission. The static setters write the activity's fields directly, so those
 * fields must be visible from this package.
 */
package com.cylebex.enlighten.activity.record;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;
import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<UploadImagePresenter> uploadImagePresenterProvider;

  private final Provider<RecordPresenter> recordPresenterProvider;

  private final Provider<PersonPresenter> personPresenterProvider;

  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public PublishActivity_MembersInjector(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<RecordPresenter> recordPresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.uploadImagePresenterProvider = uploadImagePresenterProvider;
    this.recordPresenterProvider = recordPresenterProvider;
    this.personPresenterProvider = personPresenterProvider;
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can build the injector from
   * four providers without naming this class.
   */
  public static MembersInjector<PublishActivity> create(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<RecordPresenter> recordPresenterProvider,
      Provider<PersonPresenter> personPresenterProvider,
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new PublishActivity_MembersInjector(
        uploadImagePresenterProvider,
        recordPresenterProvider,
        personPresenterProvider,
        dynPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    // Every call makes a fresh get() on each provider, so whether the activity receives a shared
    // or a new presenter depends only on how that provider is bound.
    injectUploadImagePresenter(instance, uploadImagePresenterProvider.get());
    injectRecordPresenter(instance, recordPresenterProvider.get());
    injectPersonPresenter(instance, personPresenterProvider.get());
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  /**
   * Can be used on its own to set just this one field, for example when a caller already holds a
   * presenter instance.
   */
  public static void injectUploadImagePresenter(PublishActivity instance,
      UploadImagePresenter uploadImagePresenter) {
    instance.uploadImagePresenter = uploadImagePresenter;
  }

  public static void injectRecordPresenter(PublishActivity instance,
      RecordPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }

  public static void injectPersonPresenter(PublishActivity instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }

  public static void injectDynPermissionPresenter(PublishActivity instance,
      DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }
}
