/*
 * Holds one nullable bitmap shared by whoever uses this view model; it stays null until set.
 */
package viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/**
 * Shared by the doodle pages of one editor: the bitmap the page last drew.
 */
class DoodleActivityViewModel : ViewModel() {
    var bitmap: Bitmap? = null
}
