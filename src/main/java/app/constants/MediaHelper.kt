/*
 * Holds two independent helpers with no shared state: a check that text consists only of listed
 * symbols, and a writer that saves a bitmap as a JPEG to the shared Pictures collection.
 */
package app.constants

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object MediaHelper {

    fun isSpecialCharsOnly(text : String) : Boolean {
        try{
            val specialChars = "!@#\$%^&*()_\\-=+<>~`"
            // The lookahead requires at least one listed symbol and the negative lookahead rejects
            // any other character, so "@#" matches while "" and "a@" do not.
            val pattern = "^(?=.*[$specialChars])(?!.*[^$specialChars]).*$"
            return Regex(pattern).matches(text)
        }catch (e: Exception) {
            ErrorLogger.logException(e)
            return false
        }
    }


    @Throws(IOException::class)
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap) : Uri? {
        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        var repositoryUrl: Uri? = null

        var fos: OutputStream? = null
        // From Android 10 the image goes through MediaStore with a relative path; older versions
        // write a file straight into the public Pictures directory.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            context.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues)
                fos = imageUri?.let { resolver.openOutputStream(it) }
                repositoryUrl = imageUri
            }
        } else {

            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val image = File(imagesDir, filename)
            fos = FileOutputStream(image)
        }
        // use closes the stream even if compress throws; a null stream, such as after a failed
        // insert, skips writing.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, it)
        }
        // Only the MediaStore branch sets this, so older versions always get null.
        return repositoryUrl
    }
}
