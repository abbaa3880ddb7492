/*
 * Declares how a bitmap pool files bitmaps under keys built from width, height and config, finds a
 * match and picks what to evict.
 */
package app.pool;

import android.graphics.Bitmap;

/**
 * Groups pooled bitmaps by key and picks which one removeLast evicts.
 */
public interface LruPoolStrategy {

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    int getSize(Bitmap bitmap);

    String getKey(Bitmap bitmap);

    String getKeyFor(int width, int height, Bitmap.Config config);
}
