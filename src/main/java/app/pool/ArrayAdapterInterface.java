package app.pool;

/**
 * Provides methods used to manipulate arrays of a particular type.
 *
 * @param <T> The array type.
 */
public interface ArrayAdapterInterface<T> {
  /**
   * Returns the length of the given array.
   *
   * @param array The array of type T (an array of primitive type) to get the size of.
   */
  int getLength(T array);

  /**
   * Allocates a new array of type T with the given length.
   *
   * @param length The size of the array to be returned.
   */
  T newArray(int length);

  /**
   * Returns the number of bytes used by each element in an array of this type.
   */
  int getBytesPerElement();

  /**
   * Returns a tag identifying the type of the array.
   */
  String getTag();
}
