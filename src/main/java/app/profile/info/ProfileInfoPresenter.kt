package app.profile.info

import app.mvp.MvpPresenter

/**
 * MVP contract for the Student/Parent Info screen.
 */

interface ProfileInfoPresenter<V : ProfileInfoView> : MvpPresenter<V> {

    /**
     * Fetch section details for the given type and bind them to the view.
     *
     * @param type Optional section type filter.
     */
    fun loadSectionInfo(type: String?)

    /**
     * Delete an entry of a student's profile.
     *
     * @param studentId Id of the student, or -1 when unknown.
     * @param parentId Parent id of the entry, or -1 when unknown.
     */
    fun deleteSection(studentId: Int, parentId: Int)

    /**
     * Add a new section with the provided title.
     *
     * @param title Display title for the section.
     */
    fun addSection(title: String?)

    /**
     * Enable/disable edit mode in the hosting screen.
     */
    fun setEditMode(isEditMode: Boolean)

    /**
     * Move a section from one position to another.
     */
    fun updateSectionOrder(fromPosition: Int, toPosition: Int)
    /**
     * True while edits made on the screen, such as a reorder or a deletion, have not yet been
     * saved.
     */
    val hasPendingChanges: Boolean

    /** True when the signed-in user administers the organisation. */
    val isAdmin: Boolean

    /** True when the signed-in user may change this profile. */
    fun canModify(): Boolean

    /** The signed-in user's phone number, with its country code, or null. */
    fun getPhoneNumber(): String?

    /** Stores the signed-in user's new "about" text. */
    fun updateAbout(about: String)
}
