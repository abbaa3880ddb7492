/*
 * Stand-in for a file-picker library, which no registry serves; the homework form uses it to pick
 * more photos. Only the members the app calls: the builder settings and pickPhoto, which opens the
 * system's image chooser.
 */
package filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import pickeroptions.Mode

class FilePicker private constructor() {

    private var maxCount = 0

    fun setMaxCount(maxCount: Int): FilePicker = apply { this.maxCount = maxCount }

    fun setActivityTheme(theme: Int): FilePicker = this

    fun enableCameraSupport(enabled: Boolean): FilePicker = this

    fun setSelectedFiles(files: ArrayList<Uri>): FilePicker = this

    fun setMode(mode: Mode): FilePicker = this

    /** Opens the image chooser for the activity's result under REQUEST_CODE_PHOTO. */
    fun pickPhoto(activity: Activity) {
        if (maxCount <= 0) return
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PHOTO)
    }

    companion object {
        const val REQUEST_CODE_PHOTO = 233

        val instance: FilePicker
            get() = FilePicker()
    }
}
