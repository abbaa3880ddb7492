/*
 * Implements BitmapPool without pooling anything: put recycles the bitmap at once, get and
 * getDirty always allocate a new Bitmap of the requested size and config, and trimming or clearing
 * does nothing.
 */
package app.pool;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements app.pool.BitmapPool {
  @Override
  public void put(Bitmap o) {
    o.recycle();
  }

  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return getDirty(width, height, config);
  }

  @Override
  public void trimMemory(int level) {
    // Do nothing.
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }
}
