/*
 * A content provider whose every operation does nothing: onCreate reports false, query, getType
 * and insert return null, and delete and update report zero affected rows.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class SyncProvider : ContentProvider() {
    /**
     * Returning false reports that the provider did not finish its setup.
     */
    override fun onCreate() = false
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?
    ): Uri? {
       return  null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
      // Zero means no rows were deleted, whatever the uri or selection.
      return  0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
       return  0
    }
}
