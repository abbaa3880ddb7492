/*
 * Shows a student's batches as a list inside a profile tab and lets the user act on them according
 * to role. onAttach reads the opened batch code, injects the presenter and attaches this view;
 * setupViews then builds the adapter and pull-to-refresh, and loads data through onStudentAdded,
 * which marks the tab as loaded. Through the overridden view callbacks, showBatchProgress fills
 * the list, showNoBatches shows a role-specific empty state, and showBatchList opens a
 * multi-select screen whose result in onActivityResult adds the student to the chosen batches.
 * Status changes and removals reload the list and post refresh events on the application's event
 * bus.
 */
package app.batch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import profile.tabs.BaseFragment
import app.constants.AppConstants
import app.dialog.callback.TextCallback
import app.dialogs.BatchCodeDialogFragment
import app.dialogs.MessageImageDialog
import events.RefreshEvent
import app.events.StudentRefreshEvent
import com.google.gson.Gson
import app.ui.binding.BatchProgressBinding
import app.constants.AppUtils as StringUtil
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.ui.common.utils.multiitemselector.SelectMultiItemActivity
import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity
import co.edvin.yaakj.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import javax.inject.Inject

class StudentBatchInfoFragment : BaseFragment(), BatchView {
    private var listener: BatchInteractionListener? = null
    /**
     * Read from the arguments in onAttach. For users who are neither tutor nor guardian, a batch
     * matching this code case-insensitively opens even when inactive. It stays null when the
     * fragment comes from newInstance.
     */
    var batchCode: String? = null
        private set

    private lateinit var binding: BatchProgressBinding

    @Inject
    lateinit var presenter: BatchPresenter<BatchView>

    /**
     * Created in setupViews, so it stays null if the tab is missing, and every later use goes
     * through a safe call.
     */
    private var batchAdapter: BatchListAdapter? = null

    /**
     * Built only for students, in setupViews; it is shown later from onRetryOrJoin.
     */
    private var batchCodeDialog: BatchCodeDialogFragment? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Rows of the options sheet, reassigned each time showOptionsSheet inflates a new layout.
     */
    private var tvCancel: TextView? = null
    private var tvOptionInactive: TextView? = null
    private var tvOptionAttendance: TextView? = null
    private var tvOptionDelete: TextView? = null

    companion object {
        /**
         * The tab is stored as Gson JSON rather than a parcelable, and no opened batch code is
         * stored, so batchCode stays null.
         */
        fun newInstance(metaData: MetaData?, tab: Tab): StudentBatchInfoFragment {
            val fragment = StudentBatchInfoFragment()
            val args = Bundle()
            args.putParcelable(BaseFragment.getMetaDataKey(), metaData)
            args.putString(BaseFragment.getTabKey(), Gson().toJson(tab, Tab::class.java))
            fragment.arguments = args
            return fragment
        }

        /**
         * Same arguments as newInstance plus the opened batch code; passing null gives the same
         * result as newInstance.
         */
        fun newInstanceWithBatchCode(metaData: MetaData?, tab: Tab, pBatchCode: String?): StudentBatchInfoFragment {
            val fragment = StudentBatchInfoFragment()
            val args = Bundle()
            args.putParcelable(BaseFragment.getMetaDataKey(), metaData)
            args.putString(BaseFragment.getTabKey(), Gson().toJson(tab, Tab::class.java))
            args.putString(BaseFragment.getOpenedBatchCodeKey(), pBatchCode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.batchCode = arguments?.getString(BaseFragment.getOpenedBatchCodeKey())
        // The host activity must implement BatchInteractionListener, otherwise attaching throws a
        // RuntimeException.
        if (context is BatchInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        // Injection has to run before attachView, because presenter is lateinit and reading it
        // earlier throws.
        injectDependencies()
        presenter.attachView(this)
    }

    /**
     * A retry is simply a fresh load of the batch progress.
     */
    override fun retry() {
        onStudentAdded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BatchProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews(view: View) {
        // Without a tab nothing is wired up, so the adapter and the refresh listener are never
        // created.
        if (tab == null) return

        if (presenter.isStudent()) showBatchCodeDialog()

        binding.swipeRefresh.setOnRefreshListener {
            onStudentAdded()
        }

        // The adapter is told whether the viewer is a tutor.
        batchAdapter = BatchListAdapter(presenter.isTutor())
        batchAdapter?.setListener(object : BatchListAdapter.BatchClickListener {
            override fun onBatchClick(isActive: Boolean, batchCode: String?) {
                // Tutors and guardians get the student batch view; others only for an active batch or the one passed in
                if (presenter.isTutor() || presenter.isParentUser()) {
                    val intent = Intent(requireContext(), StudentBatchDetailsActivity::class.java)
                    intent.putExtra("PARAM_BATCH_CODE", batchCode)
                    startActivity(intent)
                } else if (isActive || this@StudentBatchInfoFragment.batchCode?.equals(batchCode, ignoreCase = true) == true) {
                    val intent = Intent(requireContext(), BatchDetailsActivity::class.java)
                    intent.putExtra("PARAM_BATCH_CODE", batchCode)
                    startActivity(intent)
                }
            }

            // The options sheet receives the student id from the metadata, which may be null.
            override fun onBatchOptionsClick(batchId: Int, batchCode: String, isActive: Int, createdDate: String?) {
                showOptionsSheet(metaData?.studentId, batchCode, isActive, createdDate, batchId)
            }
        })

        binding.rvBatchProgress.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = batchAdapter
        }

        // Loads only when the tab is visible and has not loaded yet. onStudentAdded sets the
        // loaded flag, so the next setupViews does not reload.
        if (isViewVisible && !isDataLoaded())
            onStudentAdded()
    }

    override fun showBatchList(batchesList: ArrayList<BatchBaseModel>?) {
        hideBatchList()

        val intent = Intent(requireContext(), SelectMultiItemActivity::class.java)
        intent.putParcelableArrayListExtra("param_selectable_list", batchesList)
        // Request code 1234 is the one that onActivityResult checks for this selection.
        startActivityForResult(intent, 1234)
    }

    override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) {
        hideBatchList()
        batchAdapter?.updateBatches(batches)
    }

    /**
     * Shows the list and hides the empty view, then clears the host's loading flag.
     */
    fun hideBatchList() {
        binding.batchesEmptyView.root.visibility = View.GONE
        binding.rvBatchProgress.visibility = View.VISIBLE

        listener?.setLoading(false)
    }

    @SuppressLint("SetTextI18n")
    override fun showNoBatches() {
        // The empty state sets the host loading flag to true, the opposite of hideBatchList. The
        // action button and its text depend on role: a tutor adds the student to a batch,
        // guardians get no button, the student asks to join one.
        binding.batchesEmptyView.root.visibility = View.VISIBLE
        binding.rvBatchProgress.visibility = View.GONE
        binding.batchesEmptyView.emptySubtitleText.visibility = View.GONE
        listener?.setLoading(true)
        if (presenter.isTutor()) {
            val text = metaData?.name.plus(getString(R.string.is_not_added_to_any_batch))
            binding.batchesEmptyView.emptyTitleText.text = text
            binding.batchesEmptyView.emptyButton.visibility = View.VISIBLE
            binding.batchesEmptyView.emptyButton.text = getString(R.string.add_to_batch)
        }else if(presenter.isParentUser()){
            binding.batchesEmptyView.emptyTitleText.text = getString(R.string.your_ward_not_added_to_batch)
            binding.batchesEmptyView.emptyButton.visibility = View.GONE
        } else {
            binding.batchesEmptyView.emptyTitleText.text = getString(R.string.you_arent_added_to_any_batch)
            binding.batchesEmptyView.emptyButton.visibility = View.VISIBLE
            binding.batchesEmptyView.emptyButton.text = getString(R.string.request_to_join)
        }
        // The listener is set again on every call, replacing the earlier one; onRetryOrJoin picks
        // the action by role.
        binding.batchesEmptyView.emptyButton.setOnClickListener { onRetryOrJoin() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The metadata is required here because the name and contact details come from it.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null && metaData != null) {
            // At least a mobile number or an email is needed; otherwise the selection is dropped.
            // Null values are sent as empty strings, and a missing selection is sent as an empty
            // list.
            if (StringUtil.isNotEmpty(metaData?.mobile) || StringUtil.isNotEmpty(metaData?.email))
                presenter.addStudentToBatches(metaData?.name ?: "", metaData?.mobile ?: "", data.getParcelableArrayListExtra<BatchBaseModel>("param_selected_items")
                    ?: ArrayList(), metaData?.email ?: "")
        }
    }

    /**
     * Loads only when both the user id and the tab category are present. If either is null,
     * nothing is requested and the data stays unloaded, so setupViews will try again.
     */
    override fun onStudentAdded() {
        metaData?.userId?.let { userId ->
            tab?.tabCategory?.let { categoryId ->
                presenter.loadBatchProgress(userId, categoryId)
                setDataLoaded(true)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The view is detached from the presenter after the fragment is detached.
        presenter.detachView()
    }

    fun injectDependencies() {
        getActivityComponent().inject(this)
    }

    /**
     * Reloads the list, then posts two RefreshEvents (true, then false) and a StudentRefreshEvent
     * on the application event bus.
     */
    override fun onStudentRemoved() {
        onStudentAdded()

        (requireContext().applicationContext as ValmeraApplication).eventBus.post(RefreshEvent(true))
        (requireContext().applicationContext as ValmeraApplication).eventBus.post(RefreshEvent(false))
        (requireContext().applicationContext as ValmeraApplication).eventBus.post(StudentRefreshEvent())
    }

    override fun hideLoader() {
        // The guards only change the spinner state when it differs from the wanted state.
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    override fun showLoader() {
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
    }

    fun showBatchCodeDialog() {
        // The dialog is created and given callbacks here but not shown.
        batchCodeDialog = BatchCodeDialogFragment.newInstance(getString(R.string.enter_batch_code), getString(R.string.cancel), getString(R.string.ok), getString(R.string.fragment_batch_info_tv_batch_code_text), false, null)
        batchCodeDialog?.setCallback(object : TextCallback {
            // Dialog closed without submitting a code
            override fun showMessage(value: String) {
                batchCodeDialog?.setInputText("")
                batchCodeDialog?.dismiss()
            }

            // Batch code submitted
            override fun showError(value: String) {
                // An empty code shows a toast and leaves the dialog open for another try.
                if (!TextUtils.isEmpty(value)) {
                    batchCodeDialog?.setInputText("")
                    showLoading()
                    // The code is lowercased with the default locale before sending, so "AB12X"
                    // becomes "ab12x". The student id from the metadata may be null.
                    presenter.resendBatchInvite(value.lowercase(Locale.getDefault()), metaData?.studentId)
                    batchCodeDialog?.dismiss()

                } else showToast(getString(R.string.batch_code_cant_empty))
            }
        })
    }

    fun onRetryOrJoin() {
        // presenter is lateinit, and this check avoids an exception if the method runs before
        // injection.
        if (::presenter.isInitialized) {
            if (presenter.isStudent()) {
                // The dialog is only created for students in setupViews, so it may be null. The
                // isAdded check stops it being shown twice, which would fail in the fragment
                // manager.
                if (batchCodeDialog != null && !batchCodeDialog!!.isAdded) {
                    batchCodeDialog?.show(childFragmentManager, BatchCodeDialogFragment.TAG)
                }
            } else if (presenter.isTutor() && presenter.canRequestJoin())
                presenter.loadBatchList()
        }
    }

    /**
     * id is the student id. A new dialog and view are built on each call, and the attendance row
     * is shown for every role.
     */
    private fun showOptionsSheet(id: Int?, batchCode: String, isActive: Int, createdDate: String?, batchId: Int) {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        // Inflate the layout and set it to the bottom sheet dialog
        val view: View = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        tvOptionAttendance = view.findViewById(R.id.tv_option_1)
        tvOptionAttendance?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar_outline, 0, 0, 0)
        tvOptionAttendance?.text = getString(R.string.view_attendance_history)
        tvOptionAttendance?.visibility = View.VISIBLE
        // The inactive and delete rows are found and shown only for the tutor. For other roles
        // those fields keep their earlier value, and the layout's defaults apply.
        if (presenter.isTutor()) {
            tvOptionInactive = view.findViewById(R.id.tv_option_2)
            tvOptionInactive?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_inactive, 0, 0, 0)
            // Only the YES and NO values set a label; any other value keeps the layout's own text.
            if (isActive == AppConstants.TriState.YES.value) tvOptionInactive?.text = getString(R.string.make_inactive_in_batch)
            else if (isActive == AppConstants.TriState.NO.value) tvOptionInactive?.text = getString(R.string.make_active_in_batch)

            tvOptionInactive?.visibility = View.VISIBLE

            tvOptionDelete = view.findViewById(R.id.tv_option_3)
            tvOptionDelete?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_delete_new, 0, 0, 0)
            tvOptionDelete?.text = getString(R.string.dalete_from_batch)

            tvOptionDelete?.visibility = View.VISIBLE
        }
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvCancel?.setOnClickListener { bottomSheetDialog?.dismiss() }
        bottomSheetDialog?.setContentView(view)

        tvOptionAttendance?.setOnClickListener {
            bottomSheetDialog?.dismiss()

            // With a null student id the click only dismisses the sheet.
            id?.let {
                val intent = Intent(context, StudentAttendanceActivity::class.java)
                intent.putExtra("PARAM_BATCH_CODE", batchCode)
                intent.putExtra("PARAM_BATCH_ID", batchId)
                intent.putExtra("PARAM_BATCH_CREATED_DATE", createdDate)
                // The student model carries only the student id.
                intent.putExtra("PARAM_STUDENT", StudentBaseModel().apply {
                    studentId = it
                })
                startActivity(intent)
            }
        }

        tvOptionInactive?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // isActive equal to YES picks the inactive icon, title and message; any other value
            // picks the active ones. The name falls back to an empty string, and
            // ActiveStatusCallback receives this fragment, the student id, the batch code and the
            // current state.
            MessageImageDialog(requireContext(), 1, if (isActive == AppConstants.TriState.YES.value) R.drawable.ic_unpublish_course else R.drawable.ic_publish_course, if (isActive == AppConstants.TriState.YES.value) getString(R.string.make_inactive) else getString(R.string.make_active), if (isActive == AppConstants.TriState.YES.value) String.format(getString(R.string.are_you_sure_you_wannna_make_inactive_batch), metaData?.name
                    ?: "") else String.format(getString(R.string.are_you_sure_you_wannna_make_active_batch), metaData?.name
                ?: ""), getString(R.string.okay), ActiveStatusCallback(this, id, batchCode, isActive), false, "").show()
        }

        tvOptionDelete?.setOnClickListener {
            bottomSheetDialog?.dismiss()
            // The confirmation uses the student's name, or an empty string when it is missing;
            // DeleteStudentCallback receives this fragment, the student id and the batch code.
            MessageImageDialog(requireContext(), 1, R.drawable.ic_delete_dialog, getString(R.string.delete), String.format(getString(R.string.are_you_sure_you_wannna_delete_from_batch), metaData?.name.orEmpty()), getString(R.string.okay), DeleteStudentCallback(this, id, batchCode), false, "").show()
        }

        // The sheet is shown only after every listener is attached.
        bottomSheetDialog?.show()
    }

    override fun onStatusUpdated() {
        // Follows the same reload and three-event sequence as onStudentRemoved.
        onStudentAdded()

        (requireContext().applicationContext as ValmeraApplication).eventBus.post(RefreshEvent(true))
        (requireContext().applicationContext as ValmeraApplication).eventBus.post(RefreshEvent(false))
        (requireContext().applicationContext as ValmeraApplication).eventBus.post(StudentRefreshEvent())
    }

    /**
     * The host's loading flag is cleared when the list is shown and set when the empty state is
     * shown.
     */
    interface BatchInteractionListener {
        fun setLoading(isLoading: Boolean)
    }
}
