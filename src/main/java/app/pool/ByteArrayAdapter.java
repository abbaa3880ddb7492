/*
 * Describes byte arrays to array pool code: length, allocation, one byte per element, and the tag
 * ByteArrayPool.
 */
package app.pool;

public final class ByteArrayAdapter implements app.pool.ArrayAdapterInterface<byte[]> {
  @Override
  public int getLength(byte[] array) {
    return array.length;
  }

  @Override
  public byte[] newArray(int length) {
    return new byte[length];
  }

  @Override
  public int getBytesPerElement() {
    return 1;
  }

  @Override
  public String getTag() {
    return "ByteArrayPool";
  }
}
