package app.sqlite

/** The configuration of a database open helper (AndroidX SQLite). */
typealias SupportOpenHelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
