package app.profile.info

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel

/**
 * View contract for the Student/Parent Info profile screen.
 *
 * Exposes high-level UI operations (progress, section editing, deletion, and data binding)
 * that the associated Presenter can drive without coupling to concrete Activity/Fragment types.
 */

interface ProfileInfoView : MvpView {
    /**
     * Removes one sub-section entry from the section that holds it.
     */
    fun removeSubSection(item: InfoItemModel)
    /**
     * position is the index of the section in the master list.
     */
    fun removeSection(position: Int)
    /**
     * Replaces the sub-section at position; a null item is allowed.
     */
    fun updateSubSection(position: Int, item: InfoItemModel?)

    /**
     * Shown when there are no sections to display.
     */
    override fun showEmptyState()

    /**
     * Toggle the loading state of the screen.
     *
     * @param show If true, show loader; otherwise hide it.
     */
    fun showLoader(show: Boolean)

    /**
     * Open UI to edit a sub-section item.
     *
     * @param item Sub-section model to be edited.
     */
    fun editSubSection(item: InfoItemModel?)

    /**
     * Acts on a contact field of the profile: mails, dials or texts the value.
     *
     * @param type The field type (email, mobile or SMS).
     * @param message The field's value.
     */
    fun showDeleteResult(type: String, message: String?)

    /**
     * Bind the loaded info payload to the screen sections.
     *
     * @param response Info response loaded for the screen.
     */
    fun setInfoData(response: InfoResponseModel)
    /**
     * Switches the whole screen between viewing and editing its sections.
     */
    fun setEditMode(isEditMode: Boolean)

    /**
     * Edit a section by position in the master list.
     *
     * @param section The section model to edit.
     * @param position Index in the master list for update/bind.
     */
    fun editSection(section: InfoAdapterModel?, position: Int)

    /**
     * Add a new (empty) section card to the UI.
     */
    fun addSectionView()

    /**
     * Called when the header of the section at [position] is clicked.
     */
    fun toggleSection(position: Int)
}
