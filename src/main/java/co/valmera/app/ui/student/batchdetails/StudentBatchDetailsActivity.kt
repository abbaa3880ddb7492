/*
 * Hosts the many batch fragments for a student. onCreate attaches the presenter and requests the
 * batch by the intent's code. showBatchDetail fills the toolbar and, only on the first load, asks
 * for the tab settings. showTabSettings builds the pager of fragments through pageFor, wires the
 * tab strip and can jump to a requested tab. The listener callbacks either route to openTab,
 * reload the batch through refreshHost, report the archived state, or do nothing, and every edit
 * or ownership query is answered false.
 */
package co.valmera.app.ui.student.batchdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.attachment.ui.BatchHomeworkFragment
import app.batch4.BatchDetailsFragment
import app.batchdetails.BatchDetailPresenter
import app.batchdetails.BatchDetailView
import app.constants.AppConstants
import app.freeresources.StudyMaterialFragment
import app.injection.generated.LiveStreamFragment
import app.mvp.PermissionFragment
import app.resources.ui.ResourcesFragment
import app.testlist.BatchTestsFragment
import app.ui.binding.ActivityBatchDetailsBinding
import attendance.StudentAttendanceFragment
import calendar.TabPagerAdapter
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsTab
import notices.NoticeHistoryFragment
import java.util.Locale
import javax.inject.Inject

/**
 * A student's batch (PARAM_BATCH_CODE): the presenter loads the batch's overview, then its tabs,
 * and the screen shows one page a tab the student has, the overview first.
 */
class StudentBatchDetailsActivity : BaseActivity(), BatchDetailView,
    BatchDetailsFragment.BatchDetailsListener, BatchHomeworkFragment.HomeworkListener,
    BatchTestsFragment.BatchTestsListener, StudyMaterialFragment.StudyMaterialListener,
    ResourcesFragment.ResourcesHost, StudentAttendanceFragment.Host {

    @Inject
    lateinit var presenter: BatchDetailPresenter<BatchDetailView>

    private lateinit var binding: ActivityBatchDetailsBinding
    /**
     * The batch is null until the first showBatchDetail. That null check is how the first load is
     * detected, and it makes pageFor return null before then.
     */
    private var batch: BatchList? = null
    /**
     * Starts from the batch's isArchive flag (1 means archived) and can be changed later by
     * setArchived. isActive reports the opposite of this value.
     */
    private var archived = false
    private var tabsAdapter: TabPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentBatchDetails(this)
        binding = ActivityBatchDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivToolbarSettings.visibility = View.GONE
        binding.fabBatchDetails.visibility = View.GONE
        presenter.attachView(this)
        // Without a batch code nothing loads, and the toolbar and pager stay empty.
        intent.getStringExtra("PARAM_BATCH_CODE")?.let { presenter.loadBatchDetail(it) }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showBatchDetail(batchDetail: BatchList) {
        val firstLoad = batch == null
        batch = batchDetail
        archived = batchDetail.isArchive == 1
        binding.tvToolbarBatchName.text = batchDetail.name
        binding.tvToolbarClass.text = batchDetail.courseName
        // A subject with a null name still takes a slot, so the subjects Math and null read "Math,
        // ".
        binding.tvToolbarSubject.text = batchDetail.subjects?.joinToString(", ") { it.name ?: "" }
        val both = !batchDetail.courseName.isNullOrEmpty() && !batchDetail.subjects.isNullOrEmpty()
        // The separator shows only when both parts have text. A course with subjects shows it,
        // while a course alone, or subjects alone, hides it.
        binding.tvToolbarSeprator.visibility = if (both) View.VISIBLE else View.GONE
        // When showBatchDetail runs again, for example after refreshHost, the tab settings are not
        // requested again, so the pages keep the batch object captured on the first load.
        if (firstLoad) batchDetail.batchCode?.let { presenter.loadTabSettings(it) }
    }

    /** One page a shown tab that a student has, in the batch's order. */
    override fun showTabSettings(batchSettings: SoldaNixOrderSettings) {
        val adapter = TabPagerAdapter(supportFragmentManager)
        // Tabs whose isActive is 0 and tabs without a label are skipped. A label that pageFor does
        // not know yields no page, so the pager can hold fewer tabs than the settings list.
        batchSettings.data?.tabs?.filter { it.isActive() != 0 }?.forEach { tab ->
            val name = tab.label?.uppercase(Locale.ROOT) ?: return@forEach
            pageFor(name)?.let { adapter.addFragmentWithTitle(it, name) }
        }
        tabsAdapter = adapter
        binding.viewPagerBatchDetails.adapter = adapter
        binding.tabLayoutBatchDetails.setupWithViewPager(binding.viewPagerBatchDetails)
        // The listener captures this adapter and only touches a page whose view already exists, so
        // pages whose view is not created yet are left alone.
        binding.viewPagerBatchDetails.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val page = adapter.getItem(position) as? PermissionFragment
                // A page that already reports its data as loaded is not reloaded when it is
                // selected again.
                if (page != null && page.view != null && !page.isDataLoaded()) page.loadData()
                // A page not yet started loads now, as the app's tabbed screens start theirs.
                if (page != null && page.view != null && !page.isTouchDisabled) page.onPermissionsGranted()
            }
        })
        // This runs after the adapter is set so that indexOfTitle can find the page. An unknown
        // name leaves the pager on its first page.
        intent.getStringExtra("param_open_tab")?.let { openTab(it) }
    }

    private fun pageFor(name: String): Fragment? {
        val batch = batch ?: return null
        return when (name) {
            BatchStudentsTab.OVERVIEW -> BatchDetailsFragment.newStudentInstance(batch, batch.timings?.let { ArrayList<Timing?>(it) })
            BatchStudentsTab.ATTENDANCE ->
                StudentAttendanceFragment.newInstance(batch.batchCode, batch.batchId, null).apply { setHost(this@StudentBatchDetailsActivity) }
            BatchStudentsTab.TESTS -> BatchTestsFragment.newInstance(batch, null)
            BatchStudentsTab.HOMEWORK -> BatchHomeworkFragment.newInstance(batch.batchCode, batch.name, batch.batchId, batch.ownerId, null)
            BatchStudentsTab.NOTICES -> NoticeHistoryFragment.newInstance(batch)
            BatchStudentsTab.STUDY_MATERIAL -> StudyMaterialFragment.newInstance(batch, null, false, 0, false)
            // The videos tab is dropped entirely when the presenter reports resources as disabled.
            BatchStudentsTab.VIDEOS ->
                if (presenter.isResourcesEnabled()) ResourcesFragment.newInstance(batch, null, false, 0, false) else null
            BatchStudentsTab.LIVE_CLASSES ->
                LiveStreamFragment.newInstance(batch.batchId, AppConstants.ScopeLevel.BATCH.value, batch.name)
            else -> null
        }
    }

    /** Shows the tab with this name (as param_open_tab gives it), if the student has it. */
    fun openTab(name: String) {
        // The name is uppercased the same way as the titles added in showTabSettings, so
        // "attendance" and "ATTENDANCE" both match. With no adapter yet, or no match, the index is
        // -1 and the page does not change.
        val index = tabsAdapter?.indexOfTitle(name.uppercase(Locale.ROOT)) ?: -1
        if (index >= 0) binding.viewPagerBatchDetails.currentItem = index
    }

    override fun showResourceStatus(value: ResourceStatusResponseModel) {
        value.message?.let { showMessage(it) }
    }

    override val startDateString: String?
        get() = batch?.createdDate

    override fun refreshHost() {
        // Reloads by the code of the batch already shown; with no batch loaded yet it does
        // nothing.
        batch?.batchCode?.let { presenter.loadBatchDetail(it) }
    }

    override fun openOwnersList() {}

    override fun updateTimings(daysList: ArrayList<Day>?, isShow: Boolean) {}

    override fun openAttendance() = openTab(BatchStudentsTab.ATTENDANCE)

    override fun setJoinRequestsVisible(visible: Boolean) {}

    override fun canEditBatch(): Boolean = false

    override fun openAddStudents() {}

    /** The overview's "view all" opens the batch's notices. */
    override fun openCourseEditor() = openTab(BatchStudentsTab.NOTICES)

    override fun setArchived(isArchived: Boolean) {
        archived = isArchived
    }

    override fun openBatchEditor() {}

    override fun onBatchLoaded() {}

    /**
     * Every notice opens the notices tab, and the notice passed in is not used.
     */
    override fun openNotice(notice: NoticeHistoryItem?) = openTab(BatchStudentsTab.NOTICES)

    override fun openBatchForm(requestCode: Int, isEdit: Boolean) {}

    override fun isArchived(): Boolean = archived

    override fun setAddButtonVisible(isVisible: Boolean) {}

    override fun isScrollTrackingEnabled(): Boolean = false

    override fun isActive(): Boolean = !archived

    override fun isTutor(): Boolean = false

    override fun onAddStudents() {}

    override fun onFilterApplied(isActiveFilter: Boolean) {}

    /** A student opens the batch's folders; the list's own role checks keep its add and edit controls from them. */
    override fun canManageContent(): Boolean = true

    /**
     * Folder and refresh requests from the fragments both reload the batch itself, not the
     * individual pages.
     */
    override fun reloadFolders() = refreshHost()

    override fun onRefreshRequested() = refreshHost()

    override fun isBatchOwner(): Boolean = false

    override fun onFilterChanged(isFilterApplied: Boolean) {}
}
