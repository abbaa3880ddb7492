package app.profile

import app.mvp.MvpPresenter

interface StudentProfilePresenter <V : StudentProfileView> : MvpPresenter<V> {

    /**
     * newStateFlag is the current state; the implementation sends its inverse and passes -1
     * through as "unknown".
     */
    fun makeActiveInactive(studentId: Int, newStateFlag: Int)

    override fun isLoggedIn(): Boolean

    fun updateProfileImage(url: String, userId: Int)

    fun fetchTabs(userId: Int)

    fun deleteStudent(userId: Int)

    /** Whether the student shown was deleted from this screen. */
    fun hasStudentBeenDeleted(): Boolean

}
