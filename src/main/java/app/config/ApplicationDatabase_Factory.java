/*
 * Builds EnvironmentManager instances from an Application supplied by an injected provider. get()
 * pulls the current Application from the provider and hands it to newInstance, so each call
 * constructs a new manager.
 */
package app.config;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationDatabase_Factory implements Provider {

    public static ApplicationDatabase_Factory create(
            Provider<Application> applicationProvider) {
        return new ApplicationDatabase_Factory(applicationProvider);
    }

    public static EnvironmentManager newInstance(
            Application application) {
        return new EnvironmentManager(application);
    }

    public final Provider<Application> applicationProvider;

    public ApplicationDatabase_Factory(
            Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    /**
     * Nothing is cached, so every call runs the EnvironmentManager constructor again.
     */
    @Override
    public EnvironmentManager get() {
        return newInstance(applicationProvider.get());
    }
}
