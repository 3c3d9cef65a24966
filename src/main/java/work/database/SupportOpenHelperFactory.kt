/*
 * Builds SQLite open helpers whose database file goes in the no-backup directory, with data loss
 * allowed on recovery. A configuration without a name is rejected, because such a helper needs a
 * file name there.
 */
package work.database

import android.content.Context
import app.sqlite.SqliteDatabase
import app.sqlite.SupportOpenHelperConfiguration
import framework.FrameworkOpenHelper

internal class NoBackupOpenHelperFactory(
    private val context: Context
) : app.sqlite.SupportOpenHelperFactory {
    override fun createOpenHelper(configuration: SupportOpenHelperConfiguration): SqliteDatabase {
        val callback = configuration.callback
        val dbName = configuration.name
        // Null and empty names both throw here, before any helper is created.
        if (dbName.isNullOrEmpty()) {
            throw IllegalArgumentException(
                  "Must set a non-null database name to a configuration that uses the " +
                    "no backup directory."
            )
        } else {
          // The callback passes through unchanged, and only the name and the two flags are set by
          // this factory.
          return FrameworkOpenHelper(
                context = context,
                name = dbName,
                callback = callback,
                useNoBackupDirectory = true,
                allowDataLossOnRecovery = true
            )
        }
    }
}
