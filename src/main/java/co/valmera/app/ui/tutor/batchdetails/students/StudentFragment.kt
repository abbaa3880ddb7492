/*
 * Shows one batch's students or join requests in a paged list and acts on them through the
 * injected presenter. Pages are fetched for the batch code and type read from the arguments and
 * handed to showStudentDetails, which appends them; the scroll listener asks for the next page at
 * the list's end. reload resets the presenter's offset and more-pages flag and empties the adapter
 * before fetching. A new search text, a pull to refresh, a return to the screen and
 * onStudentListEmpty all start it.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.studentlist.StudentActionView
import app.studentlist.StudentListView
import app.ui.binding.StudentsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import profile.tabs.BaseFragment
import javax.inject.Inject

/**
 * A batch's students of one type (PARAM_STUDENTS_TYPE: its current students, or those asking to
 * join), 20 a page, searched by name. A tap on a current student offers to make them inactive
 * (or active) or to remove them from the batch; a tap on a request offers to accept or reject it;
 * either offers the student's profile.
 * The list loads again from the start after each change and whenever the screen comes back.
 */
class StudentFragment : BaseFragment(), StudentListView {

    @Inject
    lateinit var presenter: StudentActionView<StudentListView>

    private lateinit var binding: StudentsBinding
    private lateinit var adapter: StudentListAdapter
    private var batchCode: String? = null
    private var type: String? = null
    /**
     * The active filter set by setActive and returned by isActive; it also decides which status
     * option a tap offers.
     */
    private var active: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudentsBinding.inflate(inflater, container, false)
        batchCode = arguments?.getString("param_batch_code")
        type = arguments?.getString("PARAM_STUDENTS_TYPE")
        getActivityComponent().inject(this)
        presenter.attachView(this)
        return binding.root
    }

    override fun setupViews(view: View) {
        adapter = StudentListAdapter(requireContext(), ArrayList(), 0)
        adapter.setClickListener(object : StudentListAdapter.OnStudentItemClickListener {
            override fun onStudentClicked(student: StudentBaseModel) = showOptions(student)
            override fun onParentClicked(parentInfo: StudentBaseModel) {}
        })
        binding.rvStudents.layoutManager = LinearLayoutManager(context)
        binding.rvStudents.adapter = adapter
        binding.rvStudents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The next page is fetched only when the last row is in view, no load is running
                // and more may follow: with 20 rows shown, position 19 + 1 = 20 triggers it. The
                // loading check keeps repeated scroll events from asking for the same page twice.
                if (last + 1 == adapter.itemCount && !presenter.getLoading() && presenter.getHasMore()) {
                    presenter.fetchBatchStudents(batchCode, type)
                }
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        binding.searchLayout.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // The presenter sends this field as the list's search text.
                presenter.setBatchCode(newText.trim())
                // Each change of search text starts again from the first page.
                reload()
                return true
            }
        })
        reload()
    }

    /**
     * Set on pause, so onResume reloads only on a return to the screen, not on its first resume.
     */
    private var paused = false

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) reload()
        paused = false
    }

    fun reload() {
        // Stops a pull-to-refresh spinner, since a reload from any source answers the pull.
        binding.swipeRefreshLayout.isRefreshing = false
        presenter.resetOffset()
        presenter.setHasMore(true)
        // Clearing before the fetch keeps the new first page from being appended to the old rows.
        adapter.clearItems()
        presenter.fetchBatchStudents(batchCode, type)
    }

    private fun isRequests() = type == AppConstants.RequestFilter.REQUESTED.value

    private fun showOptions(student: StudentBaseModel) {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
        view.findViewById<View>(R.id.ll_header).visibility = View.GONE
        val first = view.findViewById<TextView>(R.id.tv_option_1)
        val second = view.findViewById<TextView>(R.id.tv_option_2)
        if (isRequests()) {
            first.setText(R.string.accept)
            second.setText(R.string.reject)
            first.setOnClickListener { presenter.acceptOrRejectStudent(batchCode, student.studentId, true, false); dialog.dismiss() }
            second.setOnClickListener { presenter.acceptOrRejectStudent(batchCode, student.studentId, false, false); dialog.dismiss() }
        } else {
            // The list's filter wins over the student's own flag. With no filter and isActive 0,
            // the option reads make active and sends 1. A null isActive with no filter counts as
            // active.
            val inactive = (active ?: student.isActive) == 0
            first.setText(if (inactive) R.string.make_active_in_batch else R.string.make_inactive_in_batch)
            second.setText(R.string.remove_from_batch)
            first.setOnClickListener { presenter.updateActiveStatus(student.studentId, batchCode, if (inactive) 1 else 0); dialog.dismiss() }
            // Status changes, removal and request answers use studentId, while the profile below
            // is opened by id.
            second.setOnClickListener { presenter.deleteStudent(student.studentId, batchCode); dialog.dismiss() }
        }
        val profile = view.findViewById<TextView>(R.id.tv_option_3)
        profile.setText(R.string.view_profile)
        profile.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), UserProfileActivity::class.java).putExtra("EXTRA_USER_ID", student.id.toString()))
        }
        view.findViewById<View>(R.id.tv_option_header).visibility = View.GONE
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun updateCheckboxes(isEnable: Boolean, isAllSelected: Boolean) {}

    override fun onStudentListEmpty() {
        // An answered request changes the batch that opened the requests' screen.
        if (isRequests()) activity?.setResult(android.app.Activity.RESULT_OK)
        // The reload fetches the list again after the change.
        reload()
    }

    override fun isActive(): Int? = active

    /** Shows only the active (1) or inactive (0) students from the next load on; null shows all. */
    fun setActive(active: Int?) {
        this.active = active
    }

    override fun showStudentDetails(student: StudentListModel.StudentList) {
        // Pages are appended, so the empty state shows only when no row has arrived at all, not
        // when a later page comes back empty.
        adapter.addItems(student.students)
        val empty = adapter.itemCount == 0
        binding.rvStudents.visibility = if (empty) View.GONE else View.VISIBLE
        binding.llNoStudents.visibility = if (empty) View.VISIBLE else View.GONE
        binding.tvEmptyMsg.visibility = if (empty) View.VISIBLE else View.GONE
        binding.tvEmptyMsg.setText(if (isRequests()) R.string.no_join_requests else R.string.no_students_added)
    }

    override fun onDestroy() {
        // Detaching ends the link that attachView made in onCreateView.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /** The type is an AppConstants.RequestFilter value. */
        fun newInstance(batchCode: String?, type: String): StudentFragment {
            // The keys must match those read in onCreateView; a null batch code is stored and read
            // back as null.
            val fragment = StudentFragment()
            fragment.arguments = Bundle().apply {
                putString("param_batch_code", batchCode)
                putString("PARAM_STUDENTS_TYPE", type)
            }
            return fragment
        }
    }
}
