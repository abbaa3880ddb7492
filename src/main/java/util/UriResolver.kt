/*
 * Turns a URI into a file path: a file URI answers directly, any other is queried for its
 * MediaStore DATA column, and every failure, including a thrown exception, yields null.
 */
package util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a content URI, for the callers that need a path rather than a stream.
 */
class UriResolver {

    companion object {
        /** The path the content provider gives for uri; null when it gives none. */
        fun getPath(context: Context, uri: Uri): String? {
            if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
            val projection = arrayOf(MediaStore.MediaColumns.DATA)
            return try {
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // Index -1 means the provider has no DATA column; an empty cursor also gives
                    // null.
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
