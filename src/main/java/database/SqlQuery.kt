package database

import androidx.room.RoomSQLiteQuery

/** Pooled Room queries with bound parameters. */
object SqlQuery {
    /** A query for [sql] with room for [argCount] bound arguments; release it when done. */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
