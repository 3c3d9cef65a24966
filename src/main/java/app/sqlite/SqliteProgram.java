/*
 * A closeable program that binds typed values to indexed statement parameters. bindDouble takes
 * the value before the index, the reverse of every other bind method.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
  public void bindString(int index, String s);

  public void bindLong(int index, long l);

  public void bindBlob(int index, byte[] blob);

  public void bindDouble(double d, int index);

  public void bindNull(int index);
}
