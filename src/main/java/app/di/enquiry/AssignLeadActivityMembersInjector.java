/*
 * Sets the presenter field of an AssignLeadActivity: injectMembers takes one EnquiryViewProvider
 * from the stored provider on every call and passes it to the static injectPresenterProvider,
 * which assigns it.
 */
package app.di.enquiry;

import co.valmera.app.ui.tutor.enquiry.create.AssignLeadActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignLeadActivityMembersInjector implements MembersInjector<AssignLeadActivity> {
  private final Provider<EnquiryViewProvider<EnquiryView>> presenterProvider;

  public AssignLeadActivityMembersInjector(Provider<EnquiryViewProvider<EnquiryView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssignLeadActivity instance) {
    injectPresenterProvider(instance, presenterProvider.get());
  }

  public static void injectPresenterProvider(AssignLeadActivity instance,
      EnquiryViewProvider<EnquiryView> enquiryViewProvider) {
    // This is a cross-package assignment, so presenter must remain a public field.
    instance.presenter = enquiryViewProvider;
  }
}
