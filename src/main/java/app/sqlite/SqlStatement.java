/*
 * A SQL statement that provides its text through getSql and binds its arguments onto a program.
 */
package app.sqlite;

public interface SqlStatement {
  public String getSql();

  public void bind(SqliteProgram sqliteProgram);
}
