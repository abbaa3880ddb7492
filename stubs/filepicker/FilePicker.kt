/*
 * Stand-in for a file-picker library, which no registry serves; the homework form and the profile
 * picture use it to pick photos. Only the members the app calls: the builder settings and
 * pickPhoto, which opens the system's image chooser through PickerActivity; the caller gets the
 * chosen images under SELECTED_PHOTOS, as from the library.
 */
package filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import pickeroptions.Mode
import pickeroptions.SortingTypes

class FilePicker private constructor() {

    private var maxCount = 0

    fun setMaxCount(maxCount: Int): FilePicker = apply { this.maxCount = maxCount }

    fun setActivityTheme(theme: Int): FilePicker = this

    /**
     * Ignored here; the library adds a camera option to its picker when this is enabled.
     */
    fun enableCameraSupport(enabled: Boolean): FilePicker = this

    /**
     * Ignored here; the library shows these files as already chosen when its picker opens.
     */
    fun setSelectedFiles(files: ArrayList<Uri>): FilePicker = this

    fun setMode(mode: Mode): FilePicker = this

    /** The system chooser keeps its own order. */
    fun sortDocumentsBy(type: SortingTypes): FilePicker = this

    /** Opens the image chooser for the activity's result under REQUEST_CODE_PHOTO. */
    fun pickPhoto(activity: Activity) {
        if (maxCount <= 0) return
        activity.startActivityForResult(chooser(activity), REQUEST_CODE_PHOTO)
    }

    /** Opens the image chooser for the fragment's result under REQUEST_CODE_PHOTO. */
    fun pickPhoto(fragment: Fragment) {
        if (maxCount <= 0) return
        fragment.startActivityForResult(chooser(fragment.requireContext()), REQUEST_CODE_PHOTO)
    }

    private fun chooser(context: Context): Intent =
        Intent(context, PickerActivity::class.java).putExtra(PickerActivity.EXTRA_MAX_COUNT, maxCount)

    companion object {
        const val REQUEST_CODE_PHOTO = 233

        val instance: FilePicker
            get() = FilePicker()
    }
}
