package app.pool;

import android.graphics.Bitmap;

/**
 * After put the caller must not use the bitmap again, since an implementation may recycle it
 * immediately.
 */
public interface BitmapPool {
  /**
   * Trims memory based on the given level.
   */
  void trimMemory(int level);

  /**
   * Clears all memory used by this pool.
   */
  void clearMemory();

  /**
   * Hands the bitmap over to the pool.
   */
  void put(Bitmap bitmap);

  /**
   * Returns a {@link Bitmap} of the given width, height and {@link Bitmap.Config}.
   */
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  /**
   * Returns a {@link Bitmap} of the given width, height and {@link Bitmap.Config}.
   */
  Bitmap get(int width, int height, Bitmap.Config config);
}
