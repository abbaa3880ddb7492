/*
 * get() relies only on the module captured at construction. There is no upstream provider.
 */
package app.di2;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the CompositeDisposable value from ActivityModule.provideDelegate. ServiceDelegateFactory returns the
 * same type from ServiceModule.
 */
public final class DelegateFactory implements Provider {
    public final ActivityModule module;

    public DelegateFactory(ActivityModule module) {
        this.module = module;
    }

    public static DelegateFactory create(ActivityModule module) {
        return new DelegateFactory(module);
    }

    /**
     * Rejects a null from provideDelegate: checkNotNull throws NullPointerException.
     */
    public static CompositeDisposable provideDelegate(ActivityModule module) {
        return Preconditions.checkNotNull(module.provideDelegate());
    }

    @Override
    public CompositeDisposable get() {
        return provideDelegate(this.module);
    }
}
