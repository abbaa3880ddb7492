/*
 * Shows a user's profile details as expandable sections in a RecyclerView and routes every section
 * action to a dialog, another screen, a download or a chat. Loading always goes through the
 * injected presenter's updateSectionOrder; the presenter answers through the ProfileInfoView
 * callbacks, chiefly setInfoData, which rebuilds SectionAdapter over options and re-expands
 * expandedPosition. The adapter calls back through SectionActions for editing, adding, opening
 * attachments, chatting and toggling. Edits come back in onActivityResult: request 1001 either
 * patches one entry of options in place or reloads, and request 101 always reloads. In both reload
 * cases expandedPosition is set first so the next setInfoData opens that section, and the host
 * activity must implement OnNameChangeListener or onAttach throws.
 */
package app.profile.info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import javax.inject.Inject
import com.google.gson.Gson
import profile.tabs.BaseFragment
import analytics2.WebEngageEvents
import app.editprofile.di.SectionActions
import app.payment.di.isGreaterThan
import app.payment.di.isNo
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.terms.OtpVerificationDialog
import app.constants.AppConstants
import app.constants.AttachmentDownloader
import app.constants.AttachmentUtils
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.ui.binding.StudentInfoBinding
import app.dialogs.MessageImageDialog

class StudentInfoFragment : BaseFragment(), ProfileInfoView, SectionActions {

    lateinit var binding: StudentInfoBinding
    /**
     * Set in onAttach from the host activity; told the new value whenever a "name" subsection of
     * section 1 is loaded or edited.
     */
    private var listener: OnNameChangeListener? = null

    lateinit var adapter: SectionAdapter

    /**
     * Assigned only in setInfoData, so toggleSection and the 1001 result path need a prior
     * setInfoData before they index into it.
     */
    private lateinit var options: ArrayList<InfoAdapterModel>

    /**
     * Section index that setInfoData re-expands after the next load: it starts at 0, is set to 1
     * after an add or empty state, and to the returned position after a section 3 edit.
     */
    private var expandedPosition: Int = 0

    /**
     * Remembered by editSection together with selectedItem and read back by onActionTwo to open
     * the editor for the same section.
     */
    private var selectedPosition: Int = -1

    private var selectedItem: InfoAdapterModel? = null

    @Inject
    lateinit var presenter: ProfileInfoPresenter<ProfileInfoView>

    /**
     * Set by editSection and read in onActivityResult to decide whether a section 3 save shows the
     * success toast.
     */
    private var beneficiaryNameEmpty: Boolean = false

    /**
     * Created once and reused; showOptionsSheet replaces its content view on every call.
     */
    private var bottomSheet: BottomSheetDialog? = null
    private var editOption: TextView? = null
    private var deleteOption: TextView? = null
    private var cancelOption: TextView? = null

    private var hintLayout: LinearLayout? = null
    private var closeHintView: ImageView? = null

    /**
     * Editing needs both an admin viewer and the presenter's canModify; either one false disables
     * it.
     */
    fun canEditInfo(): Boolean {
        return presenter.isAdmin && presenter.canModify()
    }

    companion object {
        /**
         * MetaData is stored as a Parcelable, while the Tab is stored as a Gson JSON string under
         * the tab key.
         */
        fun newInstance(data: MetaData?, tab: Tab): StudentInfoFragment {
            val fragment = StudentInfoFragment()
            val bundle = Bundle()
            bundle.putParcelable(BaseFragment.getMetaDataKey(), data)
            bundle.putString(BaseFragment.getTabKey(), Gson().toJson(tab, Tab::class.java))
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection and attachView happen before inflation, so the presenter exists by
        // onViewCreated; the !! throws if no activity component is available.
        attachPresenter()

        binding = StudentInfoBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View) {
        binding.swipeRefresh.setOnRefreshListener { this.onRefresh() }

        hintLayout = view.findViewById(R.id.ll_hint)

        closeHintView = view.findViewById(R.id.iv_close_hint)

        ViewUtils.setVisible(binding.recyclerView, false)

        // Loads only on the first visible creation; once isDataLoaded is set, recreating the view
        // does not reload.
        if (isVisibleToUser && !isDataLoaded) {
            refreshData()
        }
    }

    override fun refreshData() {
        // The isInitialized check turns a call made before attachPresenter into a no-op instead of
        // a crash.
        if (::presenter.isInitialized) {
            // The !! throws when metaData or its userId is null; a missing tab sends category -1.
            presenter.updateSectionOrder(metaData?.userId!!, tab?.tabCategory ?: -1)
            setDataLoaded(true)
        }
    }

    /**
     * Unlike refreshData, there is no isInitialized guard and the loaded flag is left untouched.
     */
    override fun onRefresh() {
        presenter.updateSectionOrder(metaData?.userId!!, tab?.tabCategory ?: -1)
    }

    private fun attachPresenter() {
        getActivityComponent()!!.injectPbHelper(this)
        presenter.attachView(this)
    }

    override fun removeSection(position: Int) {
        val intent = Intent(activity, UserProfileActivity::class.java)
        // The adapter position, turned into a string, is what goes into EXTRA_USER_ID.
        intent.putExtra("EXTRA_USER_ID", position.toString())
        startActivity(intent)
    }

    private fun showOptionsSheet(model: InfoItemModel) {
        if (bottomSheet == null) {
            bottomSheet = BottomSheetDialog(requireContext())
        }
        // The layout is inflated again on each call, so the option listeners below are always
        // bound to the model passed in now.
        val sheetView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        editOption = sheetView.findViewById(R.id.tv_option_1)
        editOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pencil_grey, 0, 0, 0)
        editOption?.text = getString(R.string.edit_parent)
        editOption?.visibility = View.VISIBLE

        deleteOption = sheetView.findViewById(R.id.tv_option_2)
        deleteOption?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
        deleteOption?.text = getString(R.string.delete_parent_alert_msg)
        deleteOption?.visibility = View.VISIBLE

        cancelOption = sheetView.findViewById(R.id.tv_cancel)
        cancelOption?.setOnClickListener { this.onCancelClick(it) }

        bottomSheet?.setContentView(sheetView)

        // Both listeners capture model, so edit and delete act on the item whose sheet was opened.
        editOption?.setOnClickListener { v -> this.onEditParentClick(model, v) }

        deleteOption?.setOnClickListener { v -> this.onDeleteParentClick(model, v) }

        bottomSheet?.show()
    }

    private fun onCancelClick(v: View) {
        bottomSheet?.dismiss()
    }

    private fun onEditParentClick(itemModel: InfoItemModel, view: View) {
        bottomSheet?.dismiss()

        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        intent.putExtra("EXTRA_STUDENT_ID", metaData?.studentId)
        intent.putExtra("EXTRA_PARENT_ID", itemModel.id)
        intent.putExtra("EXTRA_USER_NAME", itemModel.subSectionName)
        intent.putExtra("EXTRA_USER_NUMBER", itemModel.value)
        intent.putExtra("EXTRA_USER_EMAIL", itemModel.value2)
        intent.putExtra("SIGNED_UP_KEY", itemModel.signedUp)
        // Request 101 shares its result handling with addSectionView: a successful return reloads
        // the profile.
        startActivityForResult(intent, 101)
    }

    private fun onDeleteParentClick(itemModel: InfoItemModel, view: View) {
        val ctx = context
        // Without an attached context nothing happens, not even dismissing the sheet.
        if (ctx != null) {
            bottomSheet?.dismiss()
            val dialog = MessageImageDialog(
                ctx,
                1,
                R.drawable.ic_delete_dialog,
                getString(R.string.delete_confirmation),
                String.format(getString(R.string.you_are_about_to_remove_name), itemModel.subSectionName ?: ""),
                getString(R.string.remove_caps),
                DeleteSectionListener(this, itemModel)
            )
            dialog.show()
        }
    }

    override fun onActionOne() {
    }

    override fun onActionTwo() {
        if (selectedItem != null) {
            // Uses the item and position saved by the last editSection that reached the
            // beneficiary check; nothing happens if none was saved.
            openEditProfile(selectedItem!!, selectedPosition)
        }
    }

    override fun onActionThree() {
    }

    private fun onHintCloseClick(v: View) {
        // Tells the presenter to leave edit mode before hiding the hint banner.
        presenter.setEditMode(false)
        hintLayout?.visibility = View.GONE
    }

    override fun setInfoData(infoResponseModel: InfoResponseModel) {
        // The hint banner appears only for an admin with pending changes, and only on a student's
        // profile.
        if (presenter.isAdmin && presenter.hasPendingChanges) {
            if (metaData != null && metaData?.type == AppConstants.UserRole.STUDENT.value) {
                hintLayout?.visibility = View.VISIBLE
                closeHintView?.setOnClickListener { this.onHintCloseClick(it) }
            }
        }

        val tempList = infoResponseModel.data.responseData
        // Only the first section is checked, and only when its sectionId is 1; every subsection
        // named "name" in any case with a non-null value notifies the listener.
        if (tempList.size > 0 && tempList[0].sectionId == 1) {
            val subSections = tempList[0].subSections

            if (subSections != null && subSections.size > 0) {
                for (model in subSections) {
                    if (model.subSectionName.equals("name", true)) {
                        model.value?.let {
                            listener?.onNameChanged(it)
                        }
                    }
                }
            }
        }

        // The adapter receives this same list, so later in-place changes to options show up after
        // a notify call.
        options = infoResponseModel.data.responseData
        // Deleting is offered only on one's own profile: the current user's id must equal
        // metaData's userId.
        adapter = SectionAdapter(
            isEditable = canEditInfo(),
            isAddable = presenter.isAdmin,
            isDeletable = metaData != null && presenter.getCurrentUser()?.id == metaData?.userId,
            options = options,
            listener = this
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        ViewUtils.setVisible(binding.recyclerView, true)
        // toggleSection runs only when expandedPosition is a valid index, so a short or empty
        // response never reads past the end of options.
        if (expandedPosition in options.indices) {
            toggleSection(expandedPosition)
        }
    }

    override fun editSubSection(itemModel: InfoItemModel?) {
        // A null item is ignored and no sheet is shown.
        showOptionsSheet(itemModel ?: return)
    }

    override fun showDeleteResult(type: String, message: String?) {
        // Chooses the ErrorLogger helper by field type; an unknown type or a null message does
        // nothing.
        if (type == AppConstants.FieldType.EMAIL.value) {
            message?.let { ErrorLogger.sendEmail(requireContext(), it) }
        } else if (type == AppConstants.FieldType.MOBILE.value) {
            message?.let { ErrorLogger.dialNumber(requireContext(), it) }
        } else if (type == AppConstants.FieldType.SMS.value) {
            message?.let { ErrorLogger.sendSms(requireContext(), it) }
        }
    }


    override fun editSection(item: InfoAdapterModel?, position: Int) {
        item ?: return
        val organization = presenter.getOrganizationDetails()
        // Organisations flagged as international skip the beneficiary check and OTP and go
        // straight to the editor.
        if (isYes(organization?.isInternational)) {
            openEditProfile(item, position)
            return
        }
        selectedItem = item
        selectedPosition = position
        beneficiaryNameEmpty = false

        // Any subsection whose key is "beneficiary_name", compared without case, with a null or
        // empty value marks the name as empty.
        item.subSections?.let {
            for (model in it) {
                if (model.key.equals("beneficiary_name", true)) {
                    if (model.value.isNullOrEmpty()) {
                        beneficiaryNameEmpty = true
                    }
                }
            }
        }

        // Numbers longer than 12 characters lose their first three characters
        var mobileNumber: String?
        try {
            // For example a 13-character number keeps its last 10 characters, while a 12-character
            // one is kept whole; any exception leaves an empty string, which later skips the OTP
            // step.
            mobileNumber = if (isGreaterThan(presenter.getPhoneNumber()?.length, 12)) {
                presenter.getPhoneNumber()?.removeRange(0, 3)
            } else {
                presenter.getPhoneNumber()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mobileNumber = ""
        }

        // The OTP dialog opens only when the beneficiary name is filled, sectionName is exactly
        // "Bank Details" (case-sensitive), the number is non-empty and the organisation is flagged
        // isNo. An international flag that is neither yes nor no passes the first check, fails
        // this one and opens the editor directly.
        if (!beneficiaryNameEmpty) {
            if (item.sectionName.equals("Bank Details")) {
                if (isNotEmpty(mobileNumber)) {
                    val organization = presenter.getOrganizationDetails()
                    if (isNo(organization?.isInternational)) {
                        OtpVerificationDialog(vmFactory, null, this, "bank_update", mobileNumber)
                            .show(childFragmentManager, "OtpVerifyBottomSheet")
                        return
                    }
                }
            }
        }

        openEditProfile(item, position)
    }

    private fun openEditProfile(model: InfoAdapterModel, position: Int) {
        val intent = Intent(requireContext(), EditUserProfile::class.java)
        // The model is put in a Bundle, and that Bundle goes under the same bundleKey;
        // onActivityResult unpacks the same two levels.
        val bundle = Bundle()
        bundle.putParcelable(EditUserProfile.bundleKey(), model)
        intent.putExtra(EditUserProfile.bundleKey(), bundle)
        intent.putExtra(EditUserProfile.userIdKey(), metaData?.userId)
        intent.putExtra(EditUserProfile.positionKey(), position)
        startActivityForResult(intent, 1001)
    }

    override fun addSectionView() {
        // Opens the parent editor without a parent id, under request 101, so success reloads the
        // profile.
        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        intent.putExtra("EXTRA_STUDENT_ID", metaData?.studentId)
        startActivityForResult(intent, 101)
    }

    override fun updateSubSection(position: Int, item: InfoItemModel?) {
        item ?: return
        // From Android Q on no storage permission is checked; below it, a missing permission only
        // starts the request with code 1002 and the click is not handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            handleValueClick(item, position)
        } else {
            checkPermissions(
                1002, *presenter.getPermissionStatuses(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    private fun handleValueClick(model: InfoItemModel, position: Int) {
        val url = model.value
        // An item without a value is not a file: an editable item toggles its section through the
        // adapter, otherwise a permission toast is shown.
        if (url.isNullOrEmpty()) {
            if (model.isValueEditable == AppConstants.TriState.YES.value) {
                adapter.onSectionClick(position)
            } else {
                showToast(R.string.you_dont_have_permission)
            }
            return
        }

        val downloader = AttachmentDownloader
        val destinationPath = downloader.getDownloadsPath(requireContext())
        // The file name is the part of the URL after the last slash
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        var file: File? = downloader.getFileByName(requireContext(), fileName)

        // A download starts only when a File is returned but is not yet on disk; a null File falls
        // to the else branch, where nothing opens.
        if (file != null && !file.exists()) {
            // If no downloads path is available, neither the loader nor a download starts.
            destinationPath?.let {
                showLoader(true)
                val downloadRequest = PRDownloader.download(url, it, fileName).build()
                downloadRequest.start(object : OnDownloadListener {
                    // showLoader(true) before the download shows the loader, and both download
                    // callbacks hide it with setEditMode(true).
                    override fun onError(error: Error) {
                        setEditMode(true)
                        Toast.makeText(requireContext(), getString(R.string.error_while_downloading_file), Toast.LENGTH_SHORT).show()
                    }

                    override fun onDownloadComplete() {
                        setEditMode(true)
                        // The file is looked up again after the download so that the saved copy is
                        // opened.
                        file = downloader.getFileByName(requireContext(), fileName)
                        file?.let { f ->
                            AttachmentUtils.openFile(requireContext(), f)
                        }
                    }
                })
            }
        } else {
            file?.let { f ->
                AttachmentUtils.openFile(requireContext(), f)
            }
        }
    }

    /**
     * Keeps at most one section open: the first expanded section is collapsed, and tapping that
     * same section leaves all sections closed. For example, with section 2 open, tapping 2 closes
     * it and keeps expandedPosition at 2; tapping 4 closes 2, opens 4 and sets expandedPosition to
     * 4.
     */
    override fun toggleSection(position: Int) {
        var previousExpendedModel: InfoAdapterModel? = null
        for (model in options) {
            if (model.isExpended) {
                previousExpendedModel = model
                break
            }
        }
        if (previousExpendedModel != null) {
            val previousOpenIndex = options.indexOf(previousExpendedModel)
            previousExpendedModel.isExpended = false
            options[previousOpenIndex] = previousExpendedModel
            if (previousOpenIndex == position) {
                adapter.notifyDataSetChanged()
                return
            }
        }

        // Throws if position is outside options; setInfoData checks the range before calling.
        val model = options[position]
        model.isExpended = true
        options[position] = model
        adapter.notifyDataSetChanged()

        expandedPosition = position
        binding.recyclerView.scrollToPosition(position)
    }

    override fun removeSubSection(itemModel: InfoItemModel) {
        // The click is recorded for analytics before the chat opens with the subsection's name, id
        // and icon.
        trackEvent("profile_chat_click")
        val subSectionName = itemModel.subSectionName ?: ""
        openChat(subSectionName, itemModel.id, itemModel.iconUrl ?: "")
    }

    private fun openChat(name: String, userId: Int, imageUrl: String) {
        val intent = Intent(requireContext(), ChatWindowActivity::class.java)
        val participant = DbParticipant().apply {
            this.name = name
            this.userId = userId
            this.imageUrl = imageUrl
        }
        intent.putExtra("Participant_Parcel", participant)
        startActivity(intent)
    }

    override fun showEmptyState() {
        presenter.updateSectionOrder(metaData?.userId!!, tab?.tabCategory ?: -1)
        // The reload starts first and expandedPosition is set right after it, so the next
        // setInfoData opens section index 1.
        expandedPosition = 1
    }

    override fun showLoader(isProgress: Boolean) {
        // True shows the base loading view; false only stops a running swipe-refresh spinner and
        // does not hide that view.
        if (isProgress) {
            showLoading()
        } else {
            if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun setEditMode(saveEnabled: Boolean) {
        // True hides the base loading view, while false starts the swipe-refresh spinner if it is
        // not already running.
        if (saveEnabled) {
            hideLoading()
        } else {
            if (!binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = true
            }
        }
    }

    private fun trackEvent(eventName: String) {
        val eventAttributes = HashMap<String, Any?>()
        // Every event sent from here carries the same screen_name attribute.
        eventAttributes["screen_name"] = "user_profile_screen"
        WebEngageEvents.trackEvent(eventName, eventAttributes, requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful editor result with data is handled; position falls back to -1 when
        // missing.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val bundleExtra = data.getBundleExtra(EditUserProfile.bundleKey())
            val updatedModel = bundleExtra?.getParcelable<InfoAdapterModel>(EditUserProfile.bundleKey())
            val position = data.getIntExtra(EditUserProfile.positionKey(), -1)

            // A section 3 save reloads everything and reopens the returned position; with a null
            // metaData it falls through to the in-place update below.
            if (updatedModel != null && updatedModel.sectionId == 3) {
                if (beneficiaryNameEmpty) {
                    showToast(getString(R.string.information_updated_successfully))
                }
                if (metaData != null) {
                    presenter.updateSectionOrder(metaData!!.userId, tab?.tabCategory ?: -1)
                    expandedPosition = position
                    return
                }
            }

            // The returned model replaces its entry, is marked expanded and only that row is
            // redrawn; other sections keep their expanded flags.
            if (updatedModel != null && position > -1) {
                updatedModel.isExpended = true
                options[position] = updatedModel
                adapter.notifyItemChanged(position)

                val subSections = updatedModel.subSections
                if (subSections != null) {
                    for (model in subSections) {
                        // For section 1 a non-empty name updates the listener and, on one's own
                        // profile, goes to presenter.addSection; a non-empty about text on one's
                        // own profile goes to updateAbout.
                        if (updatedModel.sectionId == 1) {
                            if (model.subSectionName.equals("name", true)) {
                                if (!TextUtils.isEmpty(model.value)) {
                                    model.value?.let {
                                        listener?.onNameChanged(it)
                                    }
                                    if (metaData?.userId == presenter.getCurrentUser()?.id) {
                                        presenter.addSection(model.value!!)
                                    }
                                }
                            }

                            if (model.subSectionName.equals("about", true)) {
                                if (metaData?.userId == presenter.getCurrentUser()?.id && !TextUtils.isEmpty(model.value)) {
                                    presenter.updateAbout(model.value!!)
                                }
                            }
                        }
                    }
                }
            }
        }

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Any successful 101 result reloads, and the same !! on userId applies as in
            // onRefresh.
            presenter.updateSectionOrder(metaData?.userId!!, tab?.tabCategory ?: -1)
            expandedPosition = 1
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without OnNameChangeListener fails at attach time instead of when a name first
        // changes.
        if (context is OnNameChangeListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Implemented by the host activity to receive the profile's current name.
     */
    interface OnNameChangeListener {
        fun onNameChanged(name: String)
    }
}
