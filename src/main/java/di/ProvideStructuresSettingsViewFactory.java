/*
 * Turns a StructuresSettingsPresenter into the StructuresSettingsView type, parameterized by
 * StructuresSettingsMvpView, through the module's provideStructuresSettingsView. get obtains the
 * presenter from the stored provider and passes it, with the stored module, to provide, which
 * rejects a null result.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.fees.structure.StructuresSettingsMvpView;
import app.fees.structure.StructuresSettingsPresenter;
import app.fees.structure.StructuresSettingsView;

import dagger.internal.Preconditions;

public final class ProvideStructuresSettingsViewFactory implements Provider<StructuresSettingsView<StructuresSettingsMvpView>> {
    public final ActivityModule module;

    /**
     * Supplies the presenter that provide takes as input; it is queried on every get call.
     */
    public final Provider<StructuresSettingsPresenter<StructuresSettingsMvpView>> provider;

    public ProvideStructuresSettingsViewFactory(ActivityModule module,
                                   Provider<StructuresSettingsPresenter<StructuresSettingsMvpView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideStructuresSettingsViewFactory create(ActivityModule
                                                            module,
                                                    Provider<StructuresSettingsPresenter<StructuresSettingsMvpView>> provider) {
        // Only builds the factory; nothing is looked up until get runs.
        return new ProvideStructuresSettingsViewFactory(module, provider);
    }

    public static StructuresSettingsView<StructuresSettingsMvpView> provide(ActivityModule module,
                                                                   StructuresSettingsPresenter
                                                                           <StructuresSettingsMvpView> presenter) {
        // Throws NullPointerException when the module returns null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(module
                .provideStructuresSettingsView(presenter));
    }
    
    @Override
    public StructuresSettingsView<StructuresSettingsMvpView> get() {
        return provide(module, provider.get());
    }
}
