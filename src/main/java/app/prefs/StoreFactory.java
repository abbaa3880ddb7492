/*
 * Creates AppPreferencesImpl objects. get resolves a Context and two String values from their
 * providers and passes them to newInstance, which constructs a new preferences object on every
 * call.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class StoreFactory implements Provider<AppPreferencesImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<String> nameProvider;

  public final Provider<String> keyProvider;

  public StoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider,
      Provider<String> keyProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public AppPreferencesImpl get() {
    // Both strings share one type, so their order matters. The name provider's value goes second
    // and the key provider's value goes third; a swap would still compile.
    return newInstance(contextProvider.get(), nameProvider.get(), keyProvider.get());
  }

  public static StoreFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<String> keyProvider) {
    return new StoreFactory(contextProvider, nameProvider, keyProvider);
  }

  /**
   * Builds the preferences object directly from values the caller already resolved.
   */
  public static AppPreferencesImpl newInstance(Context context, String name, String key) {
    return new AppPreferencesImpl(context, name, key);
  }
}
