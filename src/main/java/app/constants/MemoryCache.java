/*
 * A lazily created singleton exposes one lazily created LruCache of CachedData keyed by string;
 * both live in static fields, so every caller shares the same cache.
 */
package app.constants;

import android.util.LruCache;

import model.CachedData;

public class MemoryCache {
    public static MemoryCache instance;

    public static LruCache<String, CachedData> cache;

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    public final LruCache<String, CachedData> getCache() {
        if (cache == null) {
            // Sizes the cache from the maximum heap in KiB; LruCache counts each entry as 1 unless
            // sizeOf is overridden.
            int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024;
            int cacheSize = maxMemory / 1;
            cache = new LruCache<>(cacheSize);
        }
        return cache;
    }

    public CachedData getItem(String key) {
        return getCache().get(key);
    }

    public CachedData put(String key, CachedData data) {
        return getCache().put(key, data);
    }
}
