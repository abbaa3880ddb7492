/*
 * Exposes a CreateMessagePresenterImpl as a CreateMessagePresenter for CreateMessageView. get
 * pulls the implementation from the stored provider. provide then passes it to the module's
 * provideCreateMessagePresenter and returns the result only if it is non-null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.createmessage.CreateMessagePresenter;
import app.createmessage.CreateMessagePresenterImpl;
import app.createmessage.CreateMessageView;

import dagger.internal.Preconditions;

public final class ProvideCreateMessagePresenterFactory implements Provider<CreateMessagePresenter<CreateMessageView>> {
    public final ActivityModule module;

    public final Provider<CreateMessagePresenterImpl<CreateMessageView>> provider;

    public ProvideCreateMessagePresenterFactory(ActivityModule module,
                                   Provider<CreateMessagePresenterImpl<CreateMessageView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Equivalent to the constructor. Neither the module nor the provider is called here, so
     * creating the factory has no side effects.
     */
    public static ProvideCreateMessagePresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<CreateMessagePresenterImpl<CreateMessageView>> provider) {
        return new ProvideCreateMessagePresenterFactory(module, provider);
    }

    public static CreateMessagePresenter<CreateMessageView> provide(ActivityModule module,
                                                                   CreateMessagePresenterImpl
                                                                           <CreateMessageView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideCreateMessagePresenter(presenter));
    }
    
    @Override
    public CreateMessagePresenter<CreateMessageView> get() {
        // Each call repeats the upstream lookup and the module call; nothing is cached between
        // calls.
        return provide(module, provider.get());
    }
}
