/*
 * Describes int arrays to array pool code: length, allocation, four bytes per element, and the tag
 * IntegerArrayPool.
 */
package app.pool;

public final class IntegerArrayAdapter implements app.pool.ArrayAdapterInterface<int[]> {
  @Override
  public int getLength(int[] array) {
    return array.length;
  }

  @Override
  public int[] newArray(int length) {
    return new int[length];
  }

  @Override
  public int getBytesPerElement() {
    return 4;
  }

  @Override
  public String getTag() {
    return "IntegerArrayPool";
  }
}
