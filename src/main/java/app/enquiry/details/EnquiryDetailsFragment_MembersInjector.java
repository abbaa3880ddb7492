/*
 * Sets the presenter field of an EnquiryDetailsFragment, taking a fresh value from the Provider on
 * each injectMembers call.
 */
package app.enquiry.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.event2.EventPresenter;
import app.event2.EventView;

public final class EnquiryDetailsFragment_MembersInjector implements MembersInjector<EnquiryDetailsFragment> {
    private final Provider<EventPresenter<EventView>> presenterProvider;

    public EnquiryDetailsFragment_MembersInjector(Provider<EventPresenter<EventView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EnquiryDetailsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a caller can assign a presenter directly without going through a provider.
     */
    public static void injectPresenter(EnquiryDetailsFragment instance, EventPresenter<EventView> presenter) {
        instance.presenter = presenter;
    }
}
