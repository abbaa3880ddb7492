/*
 * Holds the drawing page's mode, its text and the image being edited, starting idle with empty
 * text and no file.
 */
package app.doodle

import androidx.lifecycle.ViewModel
import com.xprep.library.doodling.models.SelectedFile

/**
 * One doodle page's state: its mode, the text being laid out and the image it edits.
 */
class DoodleFragmentViewModel : ViewModel() {
    var state: RtcPeerModel = RtcPeerModel.STATE_IDLE
    var text: String = ""
    var selectedFile: SelectedFile? = null
}
