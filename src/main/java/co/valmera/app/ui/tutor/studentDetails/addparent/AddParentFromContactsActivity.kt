/*
 * Hosts SelectContactsFragment in the pick-contact layout. The fragment calls onContactsSelected,
 * and the picked contacts go back to the caller under PickContactActivity's key, so a caller reads
 * them the same way from either screen.
 */
package co.valmera.app.ui.tutor.studentDetails.addparent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.contacts.SelectContactsFragment
import co.edvin.yaakj.R
import co.valmera.app.data.model.contact.ContactModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.pickcontact.PickContactActivity

/**
 * Picks a parent from the phone's contacts (one contact) and hands it back as RESULT_OK, as
 * PickContactActivity does, for the parent form to fill in.
 */
class AddParentFromContactsActivity : BaseActivity(), SelectContactsFragment.OnContactsSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddParentFromContacts(this)
        setContentView(R.layout.activity_pick_contact)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on the first creation.
        if (supportFragmentManager.findFragmentById(R.id.pick_contact_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.pick_contact_container, SelectContactsFragment.newInstance(true)).commit()
        }
    }

    override fun onContactsSelected(contacts: ArrayList<ContactModel>) {
        // Passed as a parcelable list under PARAM_SELECTED_CONTACTS, and the screen closes
        // straight away.
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PickContactActivity.PARAM_SELECTED_CONTACTS, contacts))
        finish()
    }
}
