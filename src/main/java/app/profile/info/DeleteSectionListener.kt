package app.profile.info

import analytics2.WebEngageEvents
import app.dialogs.MessageImageDialog
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import java.util.HashMap

/**
 * Dialog listener for deleting a profile section.
 *
 * Behavior:
 *  - On confirm, triggers presenter.deleteSection for the specified student and parent IDs.
 *  - On cancel, tracks the cancel event.
 *
 * @property fragment Parent fragment used to access the presenter and metadata.
 * @property deleteSection The section model targeted for deletion.
 */
class DeleteSectionListener(
    private val fragment: StudentInfoFragment,
    private val deleteSection: InfoItemModel
) : MessageImageDialog.ImageDialogListener {
    /**
     * Missing ids are sent as -1; a parentId whose toInt fails throws here.
     */
    override fun onConfirm(position: Int) = fragment.presenter.deleteSection(
        fragment.metaData?.studentId ?: -1,
            deleteSection.parentId?.toInt() ?: -1,
    )

    override fun onCancel(position: Int) {
        // The cancel event is sent with an empty property map.
        val dataMap = HashMap<String, Any?>()

        WebEngageEvents.trackEvent(
            "Profile_Delete Cancel",
            dataMap,
            fragment.requireContext()
        )
    }
}
