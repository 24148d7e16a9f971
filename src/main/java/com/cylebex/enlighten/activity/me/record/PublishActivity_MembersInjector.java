/*
 * Supplies a PublishActivity with its three presenters through Dagger's MembersInjector contract.
 * injectMembers asks each stored Provider for an instance. It writes each instance into the
 * matching activity field through the static inject methods, in the order upload image, record,
 * person. Those static methods can also be called on their own to set a single field.
 */
package com.cylebex.enlighten.activity.me.record;

import com.cylebex.enlighten.mvp.presenter.PersonPresenter;
import com.cylebex.enlighten.mvp.presenter.RecordPresenter;
import com.cylebex.enlighten.mvp.presenter.UploadImagePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  /**
   * The providers are stored here and are not queried until injectMembers runs.
   */
  public final Provider<UploadImagePresenter> uploadImagePresenterProvider;

  public final Provider<RecordPresenter> recordPresenterProvider;

  public final Provider<PersonPresenter> personPresenterProvider;

  public PublishActivity_MembersInjector(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<RecordPresenter> recordPresenterProvider,
      Provider<PersonPresenter> personPresenterProvider) {
    this.uploadImagePresenterProvider = uploadImagePresenterProvider;
    this.recordPresenterProvider = recordPresenterProvider;
    this.personPresenterProvider = personPresenterProvider;
  }

  /**
   * A static factory that has the same effect as calling the constructor with the same three
   * providers.
   */
  public static MembersInjector<PublishActivity> create(
      Provider<UploadImagePresenter> uploadImagePresenterProvider,
      Provider<RecordPresenter> recordPresenterProvider,
      Provider<PersonPresenter> personPresenterProvider) {
    return new PublishActivity_MembersInjector(uploadImagePresenterProvider, recordPresenterProvider, personPresenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    // get is called on every Provider at every injectMembers call. Whether this yields a new
    // presenter or a shared one depends on the Provider, not on this class.
    injectUploadImagePresenter(instance, uploadImagePresenterProvider.get());
    injectRecordPresenter(instance, recordPresenterProvider.get());
    injectPersonPresenter(instance, personPresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this method writes.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.record.PublishActivity.uploadImagePresenter")
  public static void injectUploadImagePresenter(
      PublishActivity instance, UploadImagePresenter uploadImagePresenter) {
    instance.uploadImagePresenter = uploadImagePresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.record.PublishActivity.recordPresenter")
  public static void injectRecordPresenter(
      PublishActivity instance, RecordPresenter recordPresenter) {
    instance.recordPresenter = recordPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.record.PublishActivity.personPresenter")
  public static void injectPersonPresenter(
      PublishActivity instance, PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }
}
