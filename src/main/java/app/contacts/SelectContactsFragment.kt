/*
 * Lets the user pick phone contacts and hands the chosen ones, with checked and normalized
 * numbers, to the host activity. Once the contacts permission is granted, either at once in
 * setupViews or later in onPermissionsChecked, a cursor loader queries phone rows. onLoadFinished
 * folds these rows into contactsByNumber and copies them into the sorted contacts list, and
 * updateListVisibility pushes that list into ContactsAdapter. The search bar filters the adapter
 * as the text changes and is reset on every pause. The add button takes the adapter's checked
 * contacts, validates each number against the country settings from getOrgSettings, shows an alert
 * listing rejects and passes the valid ones to OnContactsSelectedListener.
 */
package app.contacts

import android.Manifest
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppUtils2
import app.constants.ErrorLogger
import app.mvp.MvpPresenter
import app.mvp.MvpView
import app.mvp.PermissionFragment
import app.payment.di.visibilityOf
import app.ui.binding.FragmentSelectContactsBinding
import co.valmera.app.data.model.contact.ContactModel
import co.edvin.yaakj.R
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectContactsFragment : PermissionFragment(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Serves permission statuses and the data manager's org settings; it is attached in
     * injectDependencies and detached in onDestroy.
     */
    @Inject
    lateinit var presenter: MvpPresenter<MvpView>

    @Inject
    lateinit var numberUtils: AppUtils2

    private var binding: FragmentSelectContactsBinding? = null

    private var listener: OnContactsSelectedListener? = null
    /**
     * The deduplicated, sorted list given to the adapter; each finished load replaces it as a
     * whole.
     */
    private var contacts = ArrayList<ContactModel>()
    /**
     * Upper-casing makes the query order case-insensitive, so "alice" sorts before "Bob".
     */
    private val sortOrder = "upper(" + (ContactsContract.Contacts.DISPLAY_NAME) + ") ASC"
    /**
     * Phone rows come one per number, so a contact with two numbers yields two rows.
     */
    private val contactUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    /**
     * Maps a number stripped of spaces to its contact; it lives in a field, so it is not rebuilt
     * between loads.
     */
    private var contactsByNumber = HashMap<String, ContactModel>()
    private lateinit var adapter: ContactsAdapter

    override fun setupViews(view: View) {
        // Read from the arguments set by newInstance; without arguments the list allows multiple
        // selection.
        val isSingleSelect = arguments?.getBoolean(PARAM_IS_SINGLE_SELECT) ?: false
        setupClickListeners()
        binding!!.contactsRecycler.setHasFixedSize(true)
        binding!!.contactsRecycler.layoutManager = LinearLayoutManager(activity)
        adapter = ContactsAdapter(activity, ArrayList(), isSingleSelect)
        binding!!.contactsRecycler.adapter = adapter
        // With the permission already held, loading starts now; otherwise the loader starts only
        // after onPermissionsChecked reports a grant.
        if (isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            applyEmptyViewVisible(true)
            applyProgressVisible(false)
            LoaderManager.getInstance(requireActivity()).initLoader(CONTACTS_LOADER_ID, null, this)
        } else {
            // The result comes back to onPermissionsChecked with CONTACTS_LOADER_ID as the request
            // id.
            askPermissions(CONTACTS_LOADER_ID, *presenter.getPermissionStatuses(Manifest.permission.READ_CONTACTS))
        }
        setupSearchView()
    }

    /**
     * Must run before setupViews uses presenter or numberUtils, which is why onCreateView calls it
     * right after inflating.
     */
    fun injectDependencies() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnContactsSelectedListener, or attaching fails with a
        // RuntimeException.
        if (context is OnContactsSelectedListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString()+" must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectContactsBinding.inflate(inflater, parent, false)
        injectDependencies()
        return binding?.root
    }
    /**
     * Detaches the presenter and drops the listener and binding; any later binding!! access would
     * throw.
     */
    override fun onDestroy() {
        presenter.detachView()
        listener = null
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Resets the search on every pause, so the screen comes back with the full list and a
        // collapsed search bar.
        clearSearch()
    }

    private fun setupClickListeners() {
        binding!!.addButton.setOnClickListener(::onAddClick)
        binding!!.searchBar.root.setOnClickListener(::onSearchBarClick)
    }
    private fun onSearchOpened(view: View) {
        binding!!.searchBar.searchTitle.visibility = View.GONE
    }

    private fun setupSearchView() {
        binding!!.searchBar.searchView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.otpless.R.color.white
            )
        )
        binding!!.searchBar.searchView.setOnSearchClickListener(::onSearchOpened)
        binding!!.searchBar.searchView.setOnCloseListener(::onSearchClosed)
        binding!!.searchBar.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView treat a submit in its default way; filtering already
            // happens as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Returning true marks the change as handled; an empty query passes an empty
            // constraint to the adapter's filter.
            override fun onQueryTextChange(newText: String): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter.filter("")
                } else {
                    val filterResults = adapter.filter
                    filterResults.filter(newText)
                }
                return true
            }
        })
    }

    /**
     * Toggles the progress layout; it is shown while contacts load or while selections are being
     * validated.
     */
    private fun applyEmptyViewVisible(visible: Boolean) {
        binding!!.progressLayout.root.visibility = visibilityOf(visible)
    }

    /**
     * Toggles the add button, which stays hidden until a load has finished.
     */
    private fun applyProgressVisible(visible: Boolean) {
        binding!!.addButton.visibility = visibilityOf(visible)
    }

    /**
     * Returning false lets SearchView go on with its own close behaviour after the title is shown
     * again.
     */
    private fun onSearchClosed(): Boolean {
        binding!!.searchBar.searchTitle.visibility = View.VISIBLE
        return false
    }

    private fun clearSearch() {
        // Passing false clears the text without submitting it.
        binding!!.searchBar.searchView.setQuery("", false)
        binding!!.searchBar.searchView.clearFocus()
        binding!!.searchBar.searchView.isIconified = true
    }

    private fun expandSearch() {
        // Acts only when the search is collapsed, so a repeated tap on the bar does nothing
        // further.
        if (binding!!.searchBar.searchView.isIconified) {
            binding!!.searchBar.searchTitle.visibility = View.GONE
            binding!!.searchBar.searchView.isIconified = false
        }
    }

    private fun onSearchBarClick(view: View) {
        expandSearch()
    }
    private fun onAddClick(view: View) {
        addSelectedContacts()
    }

    private fun addSelectedContacts() {
        // An empty selection only shows a toast and changes no views.
        val checkedContacts = adapter.checkedContacts
        if (checkedContacts.isEmpty()) {
            showToast(getString(R.string.select_contacts_first))
            return
        } else {
            applyEmptyViewVisible(true)
            val invalidContacts = StringBuilder()
            var invalidContactCount = 0
            val selectedContactsToAdd = ArrayList<ContactModel>()
            // The country ISO and code from these settings drive number validation; without them
            // nothing is added.
            val appOrgSettingsResponse = presenter.getDataManager().getOrgSettings()
            if (null == appOrgSettingsResponse || null == appOrgSettingsResponse.data) {
                onError(getString(R.string.error_occurred_try_again))
                return
            }

            checkedContacts.values.forEach {
                // The normalized number is set on the result of copy(), not on the entry held in
                // checkedContacts.
                val contactModel = it.copy()
                // The pair's first value says whether the number is valid, and its second is the
                // number to send.
                val phoneNumber = numberUtils.validateMobile(it.mobile ?: "", appOrgSettingsResponse.data?.countryISO, appOrgSettingsResponse.data?.countryCode)
                if (!phoneNumber.first) {
                    invalidContactCount++
                    invalidContacts.append("$invalidContactCount. ${it.name} : ${it.mobile}"+"\n")
                } else {
                    contactModel.mobile = phoneNumber.second
                    selectedContactsToAdd.add(contactModel)
                }
            }

            applyEmptyViewVisible(false)

            // A header goes in front of the rejects; for example, 1 reject out of 3 checked
            // formats cant_be_added with 1 and 3 above the line "1. name : mobile".
            if (!invalidContacts.isEmpty()) {
                invalidContacts.insert(
                    0,
                    String.format(
                        getString(R.string.cant_be_added),
                        invalidContactCount,
                        adapter.checkedContacts.values.size
                    )
                )
                ErrorLogger.showAlert(requireContext(), invalidContacts.toString())
            }

            // The listener is called only when at least one contact passed; if all fail, only the
            // alert appears.
            listener?.takeIf { selectedContactsToAdd.isNotEmpty() }
                ?.onContactsSelected(selectedContactsToAdd)
        }
    }

    override fun onCreateLoader(id: Int, bundle: Bundle?): Loader<Cursor> {
        // Reads every column of the phone rows, ordered by sortOrder.
        return CursorLoader(getBaseActivity(), contactUri, null, null, null, sortOrder)
    }

    /**
     * Nothing to release here, since the rows are copied into contacts and no cursor is kept.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    /**
     * The loop runs at once on the main thread, where the loader delivers the cursor and closes it
     * when a newer one comes, so one read ends before the next begins; views are only touched
     * inside the Main block at the end; the cursor is read from its start, since the loader hands
     * the same cursor again to the screen made anew when the phone turns.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            cursor.moveToPosition(-1)
            while (cursor.moveToNext()) {
                try {
                    val contactModel = ContactModel()
                    val displayNameIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    contactModel.name = if (displayNameIndex != -1) cursor.getString(displayNameIndex) else ""
                    val phoneColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    contactModel.mobile = if (phoneColumnIndex != -1) cursor.getString(phoneColumnIndex) else null
                    // Keyed by the number without spaces, so the same number is listed once
                    contactModel.mobile?.let {
                        // A later row whose number matches after spaces are removed overwrites the
                        // earlier one, so "98 765" and "98765" leave one entry, named by the last
                        // of those rows read.
                        contactsByNumber[it.replace(" ", "")] = contactModel
                    }
                } catch (e: Exception) {
                    // A row that fails to read is skipped, and the loop goes on with the next row.
                    e.printStackTrace()
                }
            }
            // Values come from a HashMap in no set order, so the list is sorted by ContactModel's
            // own ordering.
            contacts = ArrayList(contactsByNumber.values)
            contacts.sort()
            withContext(Dispatchers.Main) {
                applyEmptyViewVisible(false)
                applyProgressVisible(true)
                updateListVisibility()
            }
        }
    }

    override fun onPermissionsChecked(requestId: Int, isGranted: Boolean) {
        // A grant starts the loader; a denial shows a message and, with both indicators hidden,
        // shows whatever contacts holds, which is empty if no load has run.
        if (isGranted) {
            applyEmptyViewVisible(true)
            applyProgressVisible(false)
            LoaderManager.getInstance(this).initLoader(CONTACTS_LOADER_ID, null, this)
        } else {
            showMessage(getString(R.string.permission_required_for_fetching_contact_list), true)
            applyEmptyViewVisible(false)
            applyProgressVisible(false)
            updateListVisibility()
        }
    }
    /**
     * The adapter always receives the current list first, then either the recycler or the empty
     * view is shown, depending on whether the list is empty.
     */
    private fun updateListVisibility() {
        adapter.replaceContacts(contacts)
        if (contacts.size > 0) {
            binding!!.contactsRecycler.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
        } else {
            binding!!.contactsRecycler.visibility = View.GONE
            binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented by the host activity, as onAttach requires; it receives only contacts whose
     * numbers passed validation.
     */
    interface OnContactsSelectedListener {
        fun onContactsSelected(contacts: ArrayList<ContactModel>)
    }

    companion object {
        private const val PARAM_IS_SINGLE_SELECT = "param_is_single_select"
        private const val CONTACTS_LOADER_ID = 1
        /**
         * The flag goes into the arguments, so a fragment that Android recreates reads the same
         * value in setupViews.
         */
        fun newInstance(singleSelect: Boolean) : SelectContactsFragment {
            val fragment = SelectContactsFragment()
            val bundle = Bundle()
            bundle.putBoolean(PARAM_IS_SINGLE_SELECT, singleSelect)
            fragment.arguments = bundle
            return fragment
        }
    }
}
