/*
 * Sets the viewModelFactory field of an existing RtcManagerFactory. injectMembers reads the
 * provider once per call and passes the value to the static injectCache, which can also be called
 * directly; each call overwrites the field.
 */
package app.mvp;

import app.rtc.RtcManagerFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryMembersInjector implements MembersInjector<RtcManagerFactory> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SecondaryMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(RtcManagerFactory rtcManagerFactory) {
        injectCache(rtcManagerFactory, viewModelFactoryProvider.get());
    }

    public static void injectCache(RtcManagerFactory rtcManagerFactory, ViewModelFactory viewModelFactory) {
        rtcManagerFactory.viewModelFactory = viewModelFactory;
    }
}
