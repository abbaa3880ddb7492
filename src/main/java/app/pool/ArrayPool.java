package app.pool;

/**
 * An interface that allows the reuse of arrays.
 */
public interface ArrayPool {
  /**
   * Trims memory based on the given level.
   */
  void trimMemory(int level);

  /**
   * Clears all memory used by this pool.
   */
  void clearMemory();

  /**
   * Returns an array of the given type with at least the given length.
   *
   * @param len       The minimum length of the array.
   * @param arrayType The exact type of the requested array.
   */
  <T> T get(int len, Class<T> arrayType);

  <T> T getExact(int size, Class<T> arrayType);

  /**
   * Adds the given array to the pool.
   */
  <T> void put(T array);
}
