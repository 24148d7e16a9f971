/*
 * Puts a PersonPresenter into a ParentageRelationshipDialog's package-private personPresenter
 * field for Dagger. The component builds it through create with a provider, and each injectMembers
 * call takes a fresh value from that provider and writes it through the static
 * injectPersonPresenter helper.
 */
package com.cylebex.enlighten.view;

import com.cylebex.enlighten.mvp.presenter.PersonPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ParentageRelationshipDialog_MembersInjector implements MembersInjector<ParentageRelationshipDialog> {
  // Asked once for every injectMembers call; whether it returns a shared instance depends on the
  // provider's binding.
  private final Provider<PersonPresenter> personPresenterProvider;

  public ParentageRelationshipDialog_MembersInjector(Provider<PersonPresenter> personPresenterProvider) {
    this.personPresenterProvider = personPresenterProvider;
  }

  public static MembersInjector<ParentageRelationshipDialog> create(Provider<PersonPresenter> personPresenterProvider) {
    return new ParentageRelationshipDialog_MembersInjector(personPresenterProvider);
  }

  @Override
  public void injectMembers(ParentageRelationshipDialog instance) {
    injectPersonPresenter(instance, personPresenterProvider.get());
  }

  // Writes the field directly, which only works because personPresenter is package-private in the
  // same package.
  @InjectedFieldSignature("com.cylebex.enlighten.view.ParentageRelationshipDialog.personPresenter")
  public static void injectPersonPresenter(ParentageRelationshipDialog instance,
      PersonPresenter personPresenter) {
    instance.personPresenter = personPresenter;
  }
}
