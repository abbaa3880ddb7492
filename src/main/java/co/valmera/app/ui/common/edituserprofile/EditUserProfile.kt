/*
 * The section arrives as a parcel inside a bundle of the intent, and its rows are copied into
 * subSections. That one list is shown by SectionAdapter, edited by onValueChanged and sent by
 * SectionUploadTask. The presenter drives the rest through the SectionView callbacks:
 * onUploadStarted and onUploadFailed bracket the loading indicator, and onSectionsSaved writes the
 * list back into the section and returns it.
 */
package co.valmera.app.ui.common.edituserprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.URLUtil
import app.constants.AppConstants
import app.constants.AttachmentUtils
import app.editprofile.di.SectionAdapter
import app.editprofile.di.SectionContract
import app.editprofile.di.SectionUploadTask
import app.editprofile.di.SectionView
import app.ui.binding.EditUserProfileBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.editProfile.VerifyEmailResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.ui.base.BaseActivity
import java.io.File
import javax.inject.Inject

/**
 * Edits one section of a profile's info tab: its fields, one a row, and Save in the toolbar. The
 * files picked are uploaded, the section is sent, and the edited section goes back to the info tab
 * with its position. A mandatory field left empty is refused before anything is sent.
 */
class EditUserProfile : BaseActivity(), SectionView {

    @Inject
    lateinit var presenter: SectionContract<SectionView>

    private lateinit var binding: EditUserProfileBinding

    /**
     * Null when the intent carries no section; the title is then empty and onSectionsSaved
     * finishes with no result.
     */
    private var section: InfoAdapterModel? = null

    private val subSections = ArrayList<InfoItemModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditUserProfile(this)
        binding = EditUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        // The outer bundle and the parcel inside it share the key EXTRA_BUNDLE, the same shape
        // that onSectionsSaved sends back.
        section = intent.getBundleExtra(EXTRA_BUNDLE)?.getParcelable(EXTRA_BUNDLE)
        section?.subSections?.let { subSections.addAll(it) }
        binding.toolbarTitle.text = section?.sectionNameToShow
        binding.tvDescription.visibility = android.view.View.GONE
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_single_option)
        // The single menu item is relabelled Save and kept in the toolbar; the listener below
        // saves whichever item is tapped.
        binding.toolbar.menu.findItem(R.id.option_1).setTitle(R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        binding.toolbar.setOnMenuItemClickListener { save(); true }
        binding.recyclerView.adapter = SectionAdapter(subSections, this, this)
    }

    private fun save() {
        // Clearing focus lets a text field that reports its value on losing focus do so before
        // subSections is checked.
        currentFocus?.clearFocus()
        // A row blocks saving only when it is mandatory, editable (isValueEditable == 1) and
        // blank: a mandatory editable row holding only spaces is refused, while the same row with
        // isValueEditable 0 passes.
        if (subSections.any { it.isMandatory == AppConstants.TriState.YES.value && it.isValueEditable == 1 && it.value.isNullOrBlank() }) {
            showMessage(R.string.enter_valid_name)
            return
        }
        SectionUploadTask(subSections, presenter, intent.getIntExtra(EXTRA_USER_ID, -1)).execute()
    }

    override fun onSectionsSaved(response: BaseResponseModel?) {
        val edited = section ?: return finish()
        edited.subSections = subSections
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_BUNDLE, edited)
        // The position is echoed from the request, and it is -1 if the request had none.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_BUNDLE, bundle)
            .putExtra(EXTRA_POSITION, intent.getIntExtra(EXTRA_POSITION, -1)))
        finish()
    }

    override fun onItemReset(position: Int) {
        binding.recyclerView.adapter?.notifyItemChanged(position)
    }

    /** A new email is checked with the server as it is typed. */
    override fun onValueChanged(position: Int, item: InfoItemModel, isValueEditable: Boolean) {
        subSections[position] = item
        // A null value is matched as empty, so only an editable value that fits the platform's
        // email pattern is sent for verification.
        if (isValueEditable && android.util.Patterns.EMAIL_ADDRESS.matcher(item.value ?: "").matches()) {
            presenter.verifyEmail(item.value)
        }
    }

    override fun onEmailVerified(emailId: String?, response: VerifyEmailResponseModel) {
        response.message?.let { showMessage(it) }
    }

    override fun openDocument(item: InfoItemModel) {
        val value = item.value ?: return
        // A valid URL opens in whatever app views it; any other value is taken as a local file
        // path.
        if (URLUtil.isValidUrl(value)) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
        else AttachmentUtils.openFile(this, File(value))
    }

    override fun onUploadFailed(position: Int) {
        hideLoading()
        showToast(R.string.error_uploading_profile_pic)
        onItemReset(position)
    }

    override fun onUploadStarted(selectedIndex: Int) {
        showLoading()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * The keys stay private; callers build and read intents through the accessor functions
         * below.
         */
        private const val EXTRA_BUNDLE = "EXTRA_BUNDLE"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        /** Key of the bundle that carries the edited section, both in the request and the result. */
        @JvmStatic
        fun bundleKey(): String = EXTRA_BUNDLE

        /**
         * Key of the user id that save hands to the upload task.
         */
        @JvmStatic
        fun userIdKey(): String = EXTRA_USER_ID

        /** Key of the section's position, handed back unchanged in the result. */
        @JvmStatic
        fun positionKey(): String = EXTRA_POSITION
    }
}
