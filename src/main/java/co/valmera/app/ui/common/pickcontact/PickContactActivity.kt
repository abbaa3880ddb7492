/*
 * Hosts SelectContactsFragment in pick_contact_container and turns its selection callback into
 * this activity's result, closing as soon as the user picks.
 */
package co.valmera.app.ui.common.pickcontact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.contacts.SelectContactsFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.ui.base.BaseActivity

/**
 * Picks one contact from the phone's contacts (SelectContactsFragment, single select) and
 * returns it as RESULT_OK with the checked contacts under "param_selected_contacts".
 */
class PickContactActivity : BaseActivity(), SelectContactsFragment.OnContactsSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_contact)
        // After the activity is recreated, the fragment manager restores the old fragment on its
        // own, so replacing it again would throw away its state.
        if (supportFragmentManager.findFragmentById(R.id.pick_contact_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.pick_contact_container, SelectContactsFragment.newInstance(true)).commit()
        }
    }

    /**
     * The fragment calls this; the list goes into the result just as the fragment gave it.
     */
    override fun onContactsSelected(contacts: ArrayList<ContactModel>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PARAM_SELECTED_CONTACTS, contacts))
        finish()
    }

    companion object {
        /**
         * Callers read the picked contacts from the result Intent under this key.
         */
        const val PARAM_SELECTED_CONTACTS = "param_selected_contacts"
    }
}
