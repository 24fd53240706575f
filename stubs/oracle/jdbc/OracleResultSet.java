// Stand-in for the Oracle driver's result set type: a ResultSet that also gives a column as the
// driver's BLOB.
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

public interface OracleResultSet extends ResultSet {
  BLOB getBLOB(int columnIndex) throws SQLException;

  BLOB getBLOB(String columnName) throws SQLException;
}
