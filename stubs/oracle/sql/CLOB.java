// Stand-in for the Oracle driver's CLOB: the character large object the driver returns, held here
// in memory. It has the standard Clob members plus the driver's character output stream and
// chunk size; operations it does not keep (positions, ASCII streams) throw.
package oracle.sql;

import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class CLOB implements java.sql.Clob {
  private final StringBuilder data;

  public CLOB(String data) {
    this.data = new StringBuilder(data);
  }

  /** The size of the buffer a reader should use, in characters. */
  public int getChunkSize() {
    return 1024;
  }

  /** A writer that overwrites the value from its first character on, growing it as needed. */
  public Writer getCharacterOutputStream() {
    return setCharacterStream(1);
  }

  public synchronized long length() {
    return data.length();
  }

  public synchronized String getSubString(long pos, int length) {
    return data.substring((int) pos - 1, (int) Math.min(data.length(), pos - 1 + length));
  }

  public synchronized Reader getCharacterStream() {
    return new StringReader(data.toString());
  }

  public Reader getCharacterStream(long pos, long length) {
    return new StringReader(getSubString(pos, (int) length));
  }

  public synchronized int setString(long pos, String str) {
    int start = (int) pos - 1;
    data.replace(start, Math.min(data.length(), start + str.length()), str);
    return str.length();
  }

  public int setString(long pos, String str, int offset, int len) {
    return setString(pos, str.substring(offset, offset + len));
  }

  public Writer setCharacterStream(final long pos) {
    return new Writer() {
      private long next = pos;

      public void write(char[] cbuf, int off, int len) {
        next += setString(next, new String(cbuf, off, len));
      }

      public void flush() {
      }

      public void close() {
      }
    };
  }

  public synchronized void truncate(long len) {
    data.setLength((int) len);
  }

  /**
   * Does nothing in this stub, so the value stays usable; java.sql.Clob makes every later call
   * other than free throw SQLException.
   */
  public void free() {
  }

  public java.io.InputStream getAsciiStream() throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public java.io.OutputStream setAsciiStream(long pos) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public long position(String searchstr, long start) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public long position(java.sql.Clob searchstr, long start) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }
}
