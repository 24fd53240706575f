// Stand-in for the Oracle driver's BLOB: the binary large object the driver returns, held here in
// memory. It has the standard Blob members plus the driver's binary output stream; position
// searches throw.
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;

public class BLOB implements java.sql.Blob {
  private byte[] data;

  public BLOB(byte[] data) {
    this.data = data.clone();
  }

  /** A stream that overwrites the value from its first byte on, growing it as needed. */
  public OutputStream getBinaryOutputStream() {
    return setBinaryStream(1);
  }

  public synchronized long length() {
    return data.length;
  }

  public synchronized byte[] getBytes(long pos, int length) {
    int start = (int) pos - 1;
    return Arrays.copyOfRange(data, start, Math.min(data.length, start + length));
  }

  public InputStream getBinaryStream() {
    return new ByteArrayInputStream(getBytes(1, Integer.MAX_VALUE));
  }

  public InputStream getBinaryStream(long pos, long length) {
    return new ByteArrayInputStream(getBytes(pos, (int) length));
  }

  public synchronized int setBytes(long pos, byte[] bytes) {
    int start = (int) pos - 1;
    if (start + bytes.length > data.length) {
      data = Arrays.copyOf(data, start + bytes.length);
    }
    System.arraycopy(bytes, 0, data, start, bytes.length);
    return bytes.length;
  }

  public int setBytes(long pos, byte[] bytes, int offset, int len) {
    return setBytes(pos, Arrays.copyOfRange(bytes, offset, offset + len));
  }

  public OutputStream setBinaryStream(final long pos) {
    return new OutputStream() {
      private long next = pos;

      public void write(int b) {
        next += setBytes(next, new byte[] {(byte) b});
      }

      public void write(byte[] b, int off, int len) {
        next += setBytes(next, b, off, len);
      }
    };
  }

  public synchronized void truncate(long len) {
    data = Arrays.copyOf(data, (int) len);
  }

  /**
   * Does nothing in this stub, so the value stays usable; java.sql.Blob makes every later call
   * other than free throw SQLException.
   */
  public void free() {
  }

  public long position(byte[] pattern, long start) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public long position(java.sql.Blob pattern, long start) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }
}
