/*
 * Presenter contract for adding parent contacts to a student and editing a parent profile by user
 * id and type.
 */
package app.parent.di

import app.mvp.MvpPresenter

interface ParentContactsPresenter<V : ParentContactsView> : MvpPresenter<V> {
    fun addParentContacts(name: String, mobile: String, email: String, studentId: Int)
    fun editParentProfile(name: String, mobile: String, email: String, userId: Int, type: Int)
}
