/*
 * Helpers for a doodling screen: picking output files for saved drawings, measuring text and
 * screen width, and decoding, scaling and rotating photos. getStorageFile chooses the storage
 * location by API level and avoids overwriting existing files by way of nextAvailableFile or a
 * timestamp. decodeSampledBitmap reads the image bounds through decodeBounds, picks a power-of-two
 * sample size with calculateInSampleSize, decodes, and then applies the EXIF rotation through
 * rotateBitmap. The object holds no state.
 */
package app.doodle

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.view.Display
import android.view.WindowManager
import androidx.exifinterface.media.ExifInterface
import com.xprep.library.doodling.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ImageUtils {
    @JvmStatic
    fun isInRange(x: Float, y: Float, viewX: Float, viewWidth: Float, viewY: Float, viewHeight: Float): Boolean {
        // Both ranges are inclusive, and viewWidth is compared directly as the right edge.
        return x in viewX..viewWidth && y <= viewHeight && y >= viewY
    }

    @JvmStatic
    fun getStorageFile(context: Context, path: String): File {
        // The name is everything after the first "/". With no "/", indexOf gives -1, so the whole
        // path is kept.
        val fileName = path.substring(path.indexOf("/") + 1)
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val storageState = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED == storageState) {
                // Above Q, files go in the app-specific external directory. A name that already
                // exists is passed on to nextAvailableFile.
                val externalFilesDir = context.getExternalFilesDir("Northwind" + "/" + "Northwind Doodling")
                val file = File(externalFilesDir, fileName)
                if (file.exists())
                    nextAvailableFile(context, fileName)
                else
                    file
            } else {
                val filesDir = context.filesDir
                File(filesDir, fileName)
            }
        } else {
            // Up to Q, the folders on shared storage are created first, and the timestamp is
            // inserted at the first "." of the full path so that each save gets its own name.
            ImageUtils.createAppDir()
            ImageUtils.createDoodlingDir()
            val basePath: String = Environment.getExternalStorageDirectory().toString() + "/Northwind/Northwind Doodling/" + fileName
            File(insertAt(basePath, timestamp(), basePath.indexOf(".")))
        }
    }

    @JvmStatic
    fun measureCharWidth(context: Context, paint: Paint): Int {
        // This changes the caller's paint, so its text size stays 80 after the call.
        paint.textSize = 80f
        return (getScreenWidth(context) / paint.measureText("q")).toInt()
    }

    // How many "q" glyphs at size 80 fit in one line [width] pixels wide, at least one.
    @JvmStatic
    fun charsPerLine(context: Context, width: Int): Int {
        val paint = Paint().apply { textSize = 80f * context.resources.configuration.fontScale }
        return maxOf(1, (width / paint.measureText("q")).toInt())
    }

    @JvmStatic
    fun decodeSampledBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A null path fails here before any decode. An IOException is only printed, and the
            // method then returns null or the bitmap as decoded so far.
            val exifInterface = ExifInterface(path!!)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val options = BitmapFactory.Options().apply {
                inSampleSize = calculateInSampleSize(decodeBounds(path), reqWidth, reqHeight)
            }
            bitmap = BitmapFactory.decodeFile(path, options)
            // Other orientation values, such as flipped ones, leave the bitmap as decoded.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bitmap!!, 180f)
                ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bitmap!!, 90f)
                ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bitmap!!, 270f)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.getDefaultDisplay()
        val point = Point()
        display.getSize(point)
        return point.x
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        var finalWidth = reqWidth
        var finalHeight = reqHeight
        // This keeps the aspect ratio inside reqWidth by reqHeight. For a 400x200 bitmap with a
        // 300x300 request, the height is 150 and the result is 300x150. With a 300x100 request,
        // 150 >= 100, so the result is 200x100.
        val tentativeHeight = (finalWidth / aspectRatio).toInt()
        if (tentativeHeight >= finalHeight)
            finalWidth = (finalHeight * aspectRatio).toInt()
        else
            finalHeight = tentativeHeight
        return Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true)
    }

    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // The sample size doubles while both half-dimensions stay above the request. For
            // 4000x3000 with a 500x500 request, the halves are 2000 and 1500, giving 2 and then 4;
            // at 4, 1500/4 = 375 is not above 500, so the result is 4 and the image decodes at
            // 1000x750.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun createAppDir(): Boolean {
        val file = File(Environment.getExternalStorageDirectory(), "Northwind")
        return file.exists() || file.mkdirs()
    }

    fun createDoodlingDir(): Boolean {
        val file = File(Environment.getExternalStorageDirectory().toString() + "/Northwind", "Northwind Doodling")
        return file.exists() || file.mkdirs()
    }

    fun decodeBounds(path: String?): BitmapFactory.Options {
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and no pixels
        // are allocated.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options
    }

    fun timestamp(): String {
        return SimpleDateFormat("yyMMdd_HH:mm:ss", Locale.getDefault())
                .format(Calendar.getInstance().time)
    }

    // Bumps the digit before the extension (or appends "1") until no file with that name exists
    fun nextAvailableFile(context: Context, fileName: String): File {
        var newFileName = ""
        try {
            // A non-digit before the dot goes to the catch. "img.png" becomes "img1.png", and
            // "img9.png" becomes "img10.png".
            val number = fileName.substring(fileName.indexOf(".") - 1, fileName.indexOf(".")).toInt()
            newFileName = "${fileName.substring(0, fileName.indexOf(".") - 1)}${number + 1}${fileName.substring(
                    fileName.indexOf("."))}"
        } catch (e: NumberFormatException) {
            newFileName = "${fileName.substring(0, fileName.indexOf("."))}1${fileName.substring(fileName.indexOf("."))}"
        }
        val file = File(context.getExternalFilesDir("Northwind/Northwind Doodling"), newFileName)
        // The method recurses until it finds a name that no file in the directory uses.
        return if(file.exists()) nextAvailableFile(context, newFileName) else file
    }

    fun insertAt(string: String, toBeInserted: String, index: Int): String {
        val begin = string.substring(0, index)
        val end = string.substring(index)
        return begin + toBeInserted + end
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }

        // With a 90 or 270 degree rotation, the new bitmap's width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun createProgressDialog(context: Context?): ProgressDialog {
        var mProgressDialog = ProgressDialog(context)
        // The dialog is shown before its background and layout are set. It cannot be dismissed by
        // back or outside touches, so the caller must dismiss it.
        mProgressDialog.show()
        if (mProgressDialog.window != null) {
            mProgressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mProgressDialog.setContentView(R.layout.progress_dialog)
        mProgressDialog.isIndeterminate = true
        mProgressDialog.setCancelable(false)
        mProgressDialog.setCanceledOnTouchOutside(false)
        return mProgressDialog
    }
}
