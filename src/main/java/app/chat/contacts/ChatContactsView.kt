/*
 * Receives the contacts that ChatContactsPresenter loads successfully.
 */
package app.chat.contacts

import app.mvp.MvpView
import co.valmera.app.data.model.chat.ChatContact
import java.util.ArrayList

interface ChatContactsView : MvpView {
    fun setContacts(contacts: ArrayList<ChatContact>)
}
