/*
 * A closeable database handle that exposes its Room Database and a switch for write-ahead logging.
 */
package app.sqlite;

import java.io.Closeable;

import androidx.room.Database;

public interface SqliteDatabase extends Closeable {
  public Database getDatabase();

  public void setWriteAheadLoggingEnabled(boolean enabled);
}
