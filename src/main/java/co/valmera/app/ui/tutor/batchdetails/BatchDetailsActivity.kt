/*
 * Hosts a batch's pages in a ViewPager in two steps. loadBatch fetches the batch through
 * BatchDetailViewModel; showBatch fills the toolbar and, on the first load only, asks for the
 * SoldaNix order, whose result builds the tabs in showTabs. The batch held in batch is what every
 * page gets at creation and what the listener methods hand back, and pageFor builds nothing until
 * it is set. Returns from launched screens reload the batch, a settings change clears batch so the
 * tabs are rebuilt too, and the caller gets RESULT_BATCH_CHANGED.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.attachment.ui.BatchHomeworkFragment
import app.constants.AppConstants
import app.batch4.BatchDetailsFragment
import app.freeresources.StudyMaterialFragment
import app.injection.generated.LiveStreamFragment
import app.injection.presenter.BatchDetailViewModel
import app.mvp.PermissionFragment
import app.mvp.Status
import app.payment.di.isYes
import app.provider.BatchAttendanceFragment
import app.provider.BatchStudentsFragment
import app.resources.ui.ResourcesFragment
import app.testlist.BatchTestsFragment
import app.ui.binding.ActivityBatchDetailsBinding
import calendar.TabPagerAdapter
import com.google.gson.Gson
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsTab
import co.valmera.app.ui.tutor.batchdetails.students.RequestedStudentsActivity
import co.valmera.app.ui.tutor.batchdetails.students.StudentFragment
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import notices.NoticeHistoryFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A tutor's batch: loads the batch's overview (PARAM_BATCH_CODE) and its tabs, and shows one page a
 * tab, the overview first; param_open_tab names the tab to open on. The pages reach the batch and
 * the tutor's rights through the listeners this screen implements.
 */
class BatchDetailsActivity : BaseActivity(), BatchDetailsFragment.BatchDetailsListener,
    BatchStudentsFragment.OnFragmentInteractionListener, BatchAttendanceFragment.BatchHost,
    BatchHomeworkFragment.HomeworkListener, BatchTestsFragment.BatchTestsListener,
    StudyMaterialFragment.StudyMaterialListener, ResourcesFragment.ResourcesHost,
    LiveStreamFragment.AddStudentsListener {

    private lateinit var binding: ActivityBatchDetailsBinding
    private lateinit var viewModel: BatchDetailViewModel
    private var batch: BatchList? = null
    /**
     * Set from the batch's isArchive on each load and by setArchived; it hides the add button and
     * answers isArchived, isBatchActive and isActive.
     */
    private var archived = false
    /**
     * Kept only to hand to the timings screen as JSON.
     */
    private var daysList: ArrayList<Day>? = null
    private var tabsAdapter: TabPagerAdapter? = null
    /**
     * The pager listener from the last showTabs, kept so that a rebuild can remove it before
     * adding a new one.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /** The co-owner's rights in this batch; the owner needs none. */
    var coownerSettings = BatchCoownerSettings()

    /** True when the students page was opened to show the join requests. */
    var showJoinRequests = false
        /**
         * Only setJoinRequestsVisible writes it; other classes can only read it.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBatchDetails(this)
        binding = ActivityBatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivToolbarSettings.setOnClickListener { openSettings() }
        binding.fabBatchDetails.visibility = View.GONE
        // The floating button acts only on the homework page; on any other page a tap does
        // nothing.
        binding.fabBatchDetails.setOnClickListener {
            (currentPage() as? BatchHomeworkFragment)?.showAddDialog()
        }
        viewModel = ViewModelProvider(this, vmFactory)[BatchDetailViewModel::class.java]
        // LOADING and ERROR only toggle the loading view, so an error leaves the last batch shown;
        // other statuses are ignored.
        viewModel.getBatchDetailLiveData().observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.ERROR -> hideLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    showBatch(it.data)
                }
                else -> {}
            }
        }
        // Only a successful result with data builds tabs; a loading or failing result leaves the
        // current tabs in place.
        viewModel.getSoldaNixLiveData().observe(this) {
            if (it.status == Status.SUCCESS) it.data?.let { settings -> showTabs(settings) }
        }
        loadBatch()
    }

    private fun loadBatch() {
        val batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        viewModel.fetchBatchDetail(batchCode, batchCode)
    }

    private fun showBatch(batch: BatchList?) {
        // A null batch makes this the first load, so the tab order is fetched; this happens at
        // start and after a settings return sets batch back to null.
        val firstLoad = this.batch == null
        this.batch = batch
        // Only an isArchive of 1 counts as archived.
        archived = batch?.isArchive == 1
        binding.tvToolbarBatchName.text = batch?.name
        binding.tvToolbarClass.text = batch?.courseName
        // A null subject name shows as an empty string between the commas, so the names A and null
        // give "A, ".
        binding.tvToolbarSubject.text = batch?.subjects?.joinToString(", ") { it.name ?: "" }
        // The separator shows only when both the course name and at least one subject are present.
        val both = !batch?.courseName.isNullOrEmpty() && !batch?.subjects.isNullOrEmpty()
        binding.tvToolbarSeprator.visibility = if (both) View.VISIBLE else View.GONE
        if (firstLoad) viewModel.fetchSoldaNixOrder(batch?.batchCode)
        // The batch list's "asked to join" opens the batch on its join requests.
        if (firstLoad && intent.getBooleanExtra("PARAM_OPEN_TAB_JOIN", false)) setJoinRequestsVisible(true)
    }

    /** One page a shown tab, in the batch's order; tabs with no page here are left out. */
    private fun showTabs(settings: SoldaNixOrderSettings) {
        // Pages of an earlier load go, so that the pager builds the new ones.
        binding.viewPagerBatchDetails.adapter = null
        // Every fragment the manager holds is removed, not only the pager's, and at once; allowing
        // state loss keeps the commit from throwing after the state is saved, and the new adapter
        // does not get back the old pages.
        supportFragmentManager.beginTransaction().apply { supportFragmentManager.fragments.forEach { remove(it) } }
            .commitNowAllowingStateLoss()
        val adapter = TabPagerAdapter(supportFragmentManager)
        // Inactive tabs (isActive 0) and tabs without a label are skipped; labels are uppercased
        // in the root locale before pageFor matches them, so the device locale cannot change the
        // letters.
        settings.data?.tabs?.filter { it.isActive() != 0 }?.forEach { tab ->
            val name = tab.label?.uppercase(Locale.ROOT) ?: return@forEach
            // A name pageFor does not know gives no page and no tab.
            pageFor(name)?.let { adapter.addFragmentWithTitle(it, name) }
        }
        tabsAdapter = adapter
        binding.viewPagerBatchDetails.adapter = adapter
        binding.tabLayoutBatchDetails.setupWithViewPager(binding.viewPagerBatchDetails)
        // Without this, each rebuild would add another listener, and a page change would run the
        // loads once for every rebuild.
        pageListener?.let { binding.viewPagerBatchDetails.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.fabBatchDetails.visibility = View.GONE
                val page = adapter.getItem(position) as? PermissionFragment
                // A page whose view exists loads its data only if it has not loaded it yet.
                if (page != null && page.view != null && !page.isDataLoaded()) page.loadData()
                // A page not yet started loads now, as the app's tabbed screens start theirs.
                if (page != null && page.view != null && !page.isTouchDisabled) page.onPermissionsGranted()
                // The attendance page loads its day each time it shows (onPermissionsGranted).
                else if (page is BatchAttendanceFragment && page.view != null) page.onPermissionsGranted()
            }
        }
        pageListener = listener
        binding.viewPagerBatchDetails.addOnPageChangeListener(listener)
        // Runs after each rebuild, so the requested tab is selected again after a settings reload.
        intent.getStringExtra("param_open_tab")?.let { openTab(it) }
    }

    private fun pageFor(name: String): Fragment? {
        // Before the batch is known no page is built, so tabs that arrive then stay empty.
        val batch = batch ?: return null
        return when (name) {
            BatchStudentsTab.OVERVIEW -> BatchDetailsFragment.newTutorInstance(batch, coownerSettings)
            BatchStudentsTab.STUDENTS -> studentsPage()
            BatchStudentsTab.ATTENDANCE -> BatchAttendanceFragment.newInstance(coownerSettings)
            BatchStudentsTab.TESTS -> BatchTestsFragment.newInstance(batch, coownerSettings)
            BatchStudentsTab.HOMEWORK -> BatchHomeworkFragment.newInstance(
                batch.batchCode, batch.name, batch.batchId, batch.ownerId, coownerSettings
            )
            BatchStudentsTab.NOTICES -> NoticeHistoryFragment.newInstance(batch)
            BatchStudentsTab.STUDY_MATERIAL -> StudyMaterialFragment.newInstance(batch, coownerSettings, false, 0)
            BatchStudentsTab.VIDEOS ->
                if (viewModel.isResourcesEnabled()) ResourcesFragment.newInstance(batch, coownerSettings, false, 0) else null
            // Gets the batch scope, whether this tutor may manage students, and the student count
            // as an Int, which is null when the batch has none.
            BatchStudentsTab.LIVE_CLASSES -> LiveStreamFragment.newInstance(
                batch.batchId, AppConstants.ScopeLevel.BATCH.value, batch.name, canManageStudents(),
                batch.currentStudentsCount?.toInt()
            )
            else -> null
        }
    }

    /** The batch's students list; the students part hosts its page here. */
    private fun studentsPage(): Fragment? = StudentFragment.newInstance(batch?.batchCode, AppConstants.RequestFilter.CURRENT.value)

    /**
     * takeIf skips an empty adapter, where getItem at the current item would have no page to
     * return.
     */
    private fun currentPage(): Fragment? =
        tabsAdapter?.takeIf { it.count > 0 }?.getItem(binding.viewPagerBatchDetails.currentItem)

    /** Shows the tab with this name (as param_open_tab gives it), if the batch has it. */
    fun openTab(name: String) {
        // A null adapter and an unknown title both give -1, which leaves the pager where it is.
        val index = tabsAdapter?.indexOfTitle(name.uppercase(Locale.ROOT)) ?: -1
        if (index >= 0) binding.viewPagerBatchDetails.currentItem = index
    }

    private fun isOwner() = batch?.ownerId == dataManager.tutorId

    /**
     * The owner may always manage students; a co-owner may do so only with the student management
     * permission set.
     */
    private fun canManageStudents() = isOwner() || coownerSettings.studentManagementPermission.isYes()

    private fun openSettings() {
        // Settings come back under REQUEST_SETTINGS, which onActivityResult treats apart from the
        // other returns.
        startActivityForResult(
            Intent(this, BatchSettingsActivity::class.java)
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_BATCH_CODE", batch?.batchCode), REQUEST_SETTINGS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen changes nothing, and the caller's result stays as it was.
        if (resultCode != Activity.RESULT_OK) return
        // The batch list reloads on RESULT_BATCH_CHANGED. A deleted batch closes its screen; a
        // change of settings reloads the batch and its tabs, any other change the batch.
        setResult(RESULT_BATCH_CHANGED)
        // A settings screen that deleted the batch says so with PARAM_BATCH_DELETED; this screen
        // then closes, and its caller already holds RESULT_BATCH_CHANGED.
        if (requestCode == REQUEST_SETTINGS && data?.getBooleanExtra("PARAM_BATCH_DELETED", false) == true) {
            finish()
            return
        }
        // Clearing batch makes the next showBatch a first load: loadBatch, then showBatch with
        // firstLoad true, then fetchSoldaNixOrder, then showTabs rebuilding every page.
        if (requestCode == REQUEST_SETTINGS) batch = null
        loadBatch()
    }

    override fun openOwnersList() = openSettings()

    override fun updateTimings(daysList: ArrayList<Day>?, isShow: Boolean) {
        this.daysList = daysList
    }

    override fun openAttendance() {
        // Opened for today as yyyy-MM-dd in Locale.US, so the digits stay ASCII under any device
        // locale. No PARAM_EVENT is passed, so AttendanceActivity's classId stays -1 and the sheet
        // covers the whole day.
        startActivityForResult(
            Intent(this, AttendanceActivity::class.java)
                .putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
                .putExtra("PARAM_DATE", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_BATCH_ID", batch?.batchId)
                .putExtra("param_coowner_settings", coownerSettings)
                .putExtra("PARAM_CAN_TAKE_ATTENDANCE", true), REQUEST_CHANGE
        )
    }

    override fun setJoinRequestsVisible(visible: Boolean) {
        // Stored before anything is launched so that pages can read it through showJoinRequests.
        showJoinRequests = visible
        // The join requests have their own screen; the students' row opens the students tab.
        if (visible) startActivityForResult(
            Intent(this, RequestedStudentsActivity::class.java).putExtra("PARAM_BATCH_CODE", batch?.batchCode), REQUEST_CHANGE
        ) else openTab(BatchStudentsTab.STUDENTS)
    }

    /**
     * Always true here, whoever the tutor is.
     */
    override fun canEditBatch(): Boolean = true

    override fun openAddStudents() {
        startActivityForResult(
            Intent(this, AddStudentsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", batch?.batchCode)
                .putExtra("PARAM_BATCH_ID", batch?.batchId)
                .putExtra("param_batch_details", batch), REQUEST_CHANGE
        )
    }

    /** The overview's "view all" opens the batch's notices. */
    override fun openCourseEditor() = openTab(BatchStudentsTab.NOTICES)

    override fun setArchived(isArchived: Boolean) {
        archived = isArchived
    }

    /** The batch's class timings. */
    override fun openBatchEditor() {
        // The timings screen gets the days last handed to updateTimings, as JSON; with none yet,
        // Gson writes null.
        startActivityForResult(
            Intent(this, BatchTimingsActivity::class.java)
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_BATCH_CODE", batch?.batchCode)
                .putExtra("PARAM_DAYS", Gson().toJson(daysList)), REQUEST_CHANGE
        )
    }

    override fun onBatchLoaded() {}

    override fun openNotice(notice: NoticeHistoryItem?) = openTab(BatchStudentsTab.NOTICES)

    override fun openBatchForm(requestCode: Int, isEdit: Boolean) {
        // The request code comes from the caller, so a returned change reloads only the batch
        // unless that code equals REQUEST_SETTINGS.
        startActivityForResult(
            Intent(this, UpdateBatchActivity::class.java)
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_IS_EDIT", isEdit), requestCode
        )
    }

    override fun isArchived(): Boolean = archived

    override fun onStudentsAdded() = openAddStudents()

    override fun getBatch(): BatchList? = batch

    override fun isBatchActive(): Boolean = !archived

    override fun setAddButtonVisible(isVisible: Boolean) {
        // An archived batch never shows the add button, whatever the page asks.
        binding.fabBatchDetails.visibility = if (isVisible && !archived) View.VISIBLE else View.GONE
    }

    override fun isScrollTrackingEnabled(): Boolean = true

    override fun isActive(): Boolean = !archived

    override fun isTutor(): Boolean = true

    override fun onAddStudents() = openAddStudents()

    override fun onFilterApplied(isActiveFilter: Boolean) {}

    /**
     * The same rule as for managing students, but with the study material permission.
     */
    override fun canManageContent(): Boolean = isOwner() || coownerSettings.studyMaterialPermission.isYes()

    override fun reloadFolders() = loadBatch()

    override fun onRefreshRequested() = loadBatch()

    override fun isBatchOwner(): Boolean = isOwner()

    override fun onFilterChanged(isFilterApplied: Boolean) {}

    override fun onAddStudentsClick() = openAddStudents()

    companion object {
        private const val REQUEST_SETTINGS = 1201
        private const val REQUEST_CHANGE = 1202
        // A custom result code, so callers must compare against this value rather than RESULT_OK.
        private const val RESULT_BATCH_CHANGED = 12322
    }
}
