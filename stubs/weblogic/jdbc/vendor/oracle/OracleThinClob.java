// Stand-in for the application server's view of an Oracle CLOB handed out through its data
// sources: a Clob that also gives a character output stream and the driver's chunk size.
package weblogic.jdbc.vendor.oracle;

import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public interface OracleThinClob extends Clob {
  Writer getCharacterOutputStream() throws SQLException;

  int getChunkSize() throws SQLException;
}
