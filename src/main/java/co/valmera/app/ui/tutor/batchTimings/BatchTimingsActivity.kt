/*
 * Shows seven pages, Monday to Sunday, each inflated by DaysAdapter and kept in pages by position
 * so that the presenter's callbacks can fill the page in view. Selecting a page, pulling to
 * refresh, a returned change and a deletion all call load, which asks the presenter for the
 * selected day's timings. The presenter answers with showTimings or showEmptyTimings, and both
 * read the page that is current when they run. A tap on a class opens a sheet to change it in
 * UpdateClassActivity or delete it through the presenter.
 */
package co.valmera.app.ui.tutor.batchTimings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.batch.timing.ClassTimingPresenter
import app.batch.timing.ClassTimingView
import app.batch4.BatchTimingAdapter
import app.constants.DateUtils2
import app.ui.binding.BatchTimingBinding
import app.ui.binding.BatchTimingsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.createclass.CreateClassActivity
import co.valmera.app.ui.tutor.createclass.UpdateClassActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import javax.inject.Inject

/**
 * A batch's class timings (param_batch_details), one tab a weekday from Monday, opening on today:
 * the classes of the day in the tab, a button to add classes, and for each class the choice to
 * change or delete it. A class added, changed or deleted marks this screen's result OK.
 */
class BatchTimingsActivity : BaseActivity(), ClassTimingView {

    @Inject
    lateinit var presenter: ClassTimingPresenter<ClassTimingView>

    private lateinit var binding: BatchTimingBinding
    /**
     * Holds the page binding for each weekday position while the pager keeps that page; the slot
     * is null before instantiation and after destroyItem.
     */
    private val pages = arrayOfNulls<BatchTimingsBinding>(DAYS.size)
    private var batch: BatchList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        binding = BatchTimingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        batch = intent.getParcelableExtra("param_batch_details")
        binding.toolbar.title = getString(R.string.batch_timings)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = DaysAdapter()
        // Keeping all seven pages alive means the current page's binding is normally in pages when
        // a result arrives.
        binding.viewPager.offscreenPageLimit = DAYS.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Each tab change reloads that day; the result fills whichever page is current when it
            // arrives.
            override fun onPageSelected(position: Int) = load()
        })
        // DAYS is ordered from Monday, so Monday gives index 0, and Sunday, whose DAY_OF_WEEK is
        // 1, gives index 6.
        val today = DAYS.indexOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        binding.viewPager.currentItem = today
        // Setting the current item to 0 while the pager already stands at 0 fires no
        // onPageSelected, so Monday needs an explicit first load.
        if (today == 0) load()
    }

    private fun day() = DAYS[binding.viewPager.currentItem]

    private fun page() = pages[binding.viewPager.currentItem]

    /**
     * A missing batch extra sends -1 as the batch id.
     */
    private fun load() = presenter.fetchClassTiming(day(), batch?.batchId ?: -1)

    private fun addClass() {
        // The new class is for the batch and the day in view; the result comes back to
        // onActivityResult under REQUEST_CLASS.
        startActivityForResult(Intent(this, CreateClassActivity::class.java)
            .putExtra("param_batch_details", batch)
            .putExtra("PARAM_DAY", day()), REQUEST_CLASS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a class actually created or changed marks this screen OK and reloads the day.
        if (requestCode == REQUEST_CLASS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            load()
        }
    }

    override fun showTimings() {
        val page = page() ?: return
        page.emptyLayout.root.visibility = View.GONE
        page.recyclerView.visibility = View.VISIBLE
        // A new adapter is built each time over the presenter's current list, with this screen as
        // listener so that taps reach showClassId.
        page.recyclerView.adapter = BatchTimingAdapter(this, presenter.getTimings(), 1, true).apply { setListener(this@BatchTimingsActivity) }
    }

    override fun showEmptyTimings() {
        val page = page() ?: return
        page.recyclerView.visibility = View.GONE
        page.emptyLayout.root.visibility = View.VISIBLE
    }

    /** The class at this position of the day's list was tapped: change or delete it. */
    override fun showClassId(classId: Int) {
        // An index outside the presenter's list shows no sheet.
        val timing = presenter.getTimings().getOrNull(classId) ?: return
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_bottomsheet_2_option_new, null)
        view.findViewById<View>(R.id.ll_header).visibility = View.GONE
        val edit = view.findViewById<TextView>(R.id.tv_option_1)
        val delete = view.findViewById<TextView>(R.id.tv_option_2)
        edit.setText(R.string.label_edit_details)
        delete.setText(R.string.delete_class)
        edit.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(Intent(this, UpdateClassActivity::class.java)
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_EVENT", timing), REQUEST_CLASS)
        }
        delete.setOnClickListener {
            dialog.dismiss()
            presenter.deleteClass(timing.classId)
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun showDeleteProgress() = showLoading()

    override fun hideDeleteProgress() = hideLoading()

    override fun onClassDeleted() {
        setResult(Activity.RESULT_OK)
        load()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** One page a weekday, each with the day's list, its empty state and the add button. */
    private inner class DaysAdapter : PagerAdapter() {
        override fun getCount() = DAYS.size

        override fun getPageTitle(position: Int): CharSequence = DateUtils2.getDayName(this@BatchTimingsActivity, DAYS[position])

        /**
         * Each page's key object is its root view, as instantiateItem returns it.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = BatchTimingsBinding.inflate(layoutInflater, container, false)
            page.recyclerView.layoutManager = LinearLayoutManager(this@BatchTimingsActivity)
            page.emptyLayout.emptyTitle.setText(R.string.no_class_found)
            page.emptyLayout.emptyButton.visibility = View.GONE
            page.addBatchTimeButton.setOnClickListener { addClass() }
            page.swipeRefreshLayout.setOnRefreshListener {
                // The spinner is cleared at once, and the day's list is reloaded through load.
                page.swipeRefreshLayout.isRefreshing = false
                load()
            }
            // Stored before returning so that page() finds it when the presenter answers.
            pages[position] = page
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
            // Cleared so that later callbacks do not write into a removed page.
            pages[position] = null
        }
    }

    companion object {
        /**
         * One request code is shared by adding and changing a class, and both returns are handled
         * alike.
         */
        private const val REQUEST_CLASS = 322

        /** The weekdays as Calendar.DAY_OF_WEEK counts them, from Monday. */
        private val DAYS = listOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
    }
}
