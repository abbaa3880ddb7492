/*
 * Image helpers for the app: decoding Base64 payloads, queuing image downloads, saving bitmaps to
 * the device gallery, and sharing images through chooser or WhatsApp intents. downloadImage
 * records each DownloadManager id in two shared maps. scanDownloadedImage later reads those maps
 * by id to decide whether to index the finished file and open a share chooser with its subtitle.
 * The save and share methods each write a bitmap into MediaStore first and then build an
 * ACTION_SEND intent around the resulting URI.
 */
package app.constants

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import android.widget.Toast
import co.valmera.app.data.model.leaderboard.WhatsElmeRaContent
import co.edvin.yaakj.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DateFormat
import java.util.Date
import java.util.HashMap
import kotlin.math.roundToInt

object ImageShareUtils  {
    /**
     * Keyed by DownloadManager id, filled by downloadImage and read by scanDownloadedImage. The
     * value "ACTION_IMAGE_SAVE" means save only, with no share.
     */
    var downloadActions: HashMap<Long?, String?> = HashMap()
    /**
     * Share text for each download id, filled together with downloadActions.
     */
    var downloadSubtitles: HashMap<Long?, String?> = HashMap()
    /**
     * The input is decoded once to text that must contain a comma. The part after the first comma
     * is decoded again as the image bytes. Text with no comma returns null. With "a,b,c", only "b"
     * is used.
     */
    fun decodeBase64Bitmap(bas64EncodedData: String): Bitmap? {
        val decodedBytes = Base64.decode(bas64EncodedData, Base64.DEFAULT)
        val dataString = String(decodedBytes).split(",")
        return if (dataString.size < 2) {
            null
        } else {
            val decodedImage = Base64.decode(dataString[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
        }
    }
    fun decodeBase64Url(encodedUrl: String?): String {
        return String(Base64.decode(encodedUrl, Base64.DEFAULT))
    }
    /**
     * Converts density-independent pixels to pixels with the system display metrics and rounds to
     * the nearest whole pixel. For example, 16dp at density 2.75 gives 44.0, which becomes 44.
     */
    fun dpToPx(dp: Float): Int {
        val pixelMetrics = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
        return pixelMetrics.roundToInt()
    }
    fun downloadImage(encodedUrl: String, context: Context, action: String, title: String?, subTitle: String?) {
        val decodedUrl = decodeBase64Url(encodedUrl)
        var destinationLocation: String? = null
        // A null or empty title becomes the current epoch milliseconds. That value is used both as
        // the notification title and as the file name Pictures/<title>.jpg.
        if (title == null || title.isEmpty()) {
            destinationLocation = System.currentTimeMillis().toString()
        } else {
            destinationLocation = title
        }
        try {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val downloadUri = Uri.parse(decodedUrl)
            val request = DownloadManager.Request(downloadUri)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                .setTitle(destinationLocation)
                .setMimeType("image/jpeg") // Your file type
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES,
                    File.separator + destinationLocation + ".jpg"
                )

            // enqueue puts the download request in the queue.
            val downloadId: Long? = downloadManager?.enqueue(request)

            //Store download action
            if (downloadId != null) {
                downloadActions[downloadId] = action
                downloadSubtitles[downloadId] = subTitle
            }
        } catch (e: Exception) {
        }
    }
    // Scan the downloaded file so we can share in other apps
    fun scanDownloadedImage(absolutePath: String, context: Context, id: Long) {
        val subTitle: String? = downloadSubtitles[id]
        if (downloadActions.containsKey(id) && downloadActions[id] != "ACTION_IMAGE_SAVE") {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(absolutePath),
                null
            ) { path, uri ->
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/png"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.putExtra(Intent.EXTRA_TEXT, subTitle)
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)))
            }
        }
    }
    // Saves image to device's external pictures directory
    fun saveImageToGallery(bitmap: Bitmap, context: Context, name: String?) {
        // "photo" becomes "photo.jpg"; a null or empty name becomes the current epoch milliseconds
        // plus ".jpg".
        var fileName = if (name.isNullOrEmpty()) System.currentTimeMillis().toString() + ".jpg" else "$name.jpg"
        var fOut: OutputStream? = null
        // On Android 10 and later the file is created through MediaStore under Pictures. Older
        // versions write straight into the public Pictures directory, where a failing
        // FileOutputStream throws to the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver? = context.contentResolver
            if (resolver != null) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                fOut = if (imageUri != null)  resolver.openOutputStream(imageUri)  else  null
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, fileName)
            val fos = FileOutputStream(image)
            fOut = fos
        }
        // If no stream could be opened, nothing is written and no toast is shown. use closes the
        // stream after the JPEG is written at quality 100.
        fOut?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            Toast.makeText(context, context.getString(R.string.saved_to_pictures), Toast.LENGTH_SHORT).show()
        }
    }
    fun shareBitmap(bitmap: Bitmap?, context: Context, text: String?) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/png"
            // A null bitmap still opens the chooser, sharing only the text. A bitmap is first
            // inserted into MediaStore under a title made from the current date and time.
            if (bitmap != null) {
                val currentDateTimeString = DateFormat.getDateTimeInstance().format(Date())
                val path =
                    MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, currentDateTimeString, null)
                val bitmapUri = Uri.parse(path)
                shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)))
        } catch (e: Exception) {

        }
    }
    fun shareToWhatsApp(context: Context, sharingContent: WhatsElmeRaContent) {
        if (sharingContent.bitmap == null) return
        val currentDateTimeString = DateFormat.getDateTimeInstance().format(Date())
        // Returns silently when MediaStore cannot store the image.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, sharingContent.bitmap, currentDateTimeString, null) ?: return
        val bitmapUri = Uri.parse(path)
        val mIntent: Intent = Intent()
        mIntent.action = Intent.ACTION_SEND
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mIntent.setDataAndType(bitmapUri, context.contentResolver.getType(bitmapUri))
        mIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        if (sharingContent.shareText != null) mIntent.putExtra(Intent.EXTRA_TEXT, sharingContent.shareText)
        mIntent.setPackage("com.whatsapp")
        try {
            context.startActivity(mIntent)
        } catch (ex: ActivityNotFoundException) {
            sharingContent.shareText?.let { AppUtils.getInstance().shareViaWhatsApp(it, context) }
        }
    }
}
