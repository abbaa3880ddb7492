/*
 * Hosts the home tabs in a view pager and handles the drawer. The bottom tabs come from the view
 * model; only a successful response that carries tabs is kept and shown. Each page change rebuilds
 * the options menu, so the toolbar's add-event item is there only while the timetable tab is the
 * current page. Picking that item asks the timetable fragment to start creating an event.
 */
package co.valmera.app.ui.tutor.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import co.edvin.yaakj.R
import androidx.core.view.GravityCompat
import app.timetable.TimetableFragment
import androidx.lifecycle.ViewModelProvider
import app.batches.BatchesFragment
import app.mvp.HomeActivity2
import app.mvp.Status
import app.ui.binding.HomeBinding
import app.ui.support.HomeScreensViewModel
import co.valmera.app.data.model.tabs.BottomTabs

class HomeActivity : HomeActivity2(), BatchesFragment.BatchesFragmentListener,
    TimetableFragment.OnTimetableInteractionListener {

    private lateinit var homeBinding: HomeBinding

    /**
     * Created lazily, so the factory is first read at the observe call in onCreate, after
     * injectHome has run.
     */
    override val viewModel: HomeScreensViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HomeScreensViewModel::class.java]
    }

    /**
     * Stays null until a successful tab response arrives.
     */
    override var bottomTabs: ArrayList<BottomTabs>? = null

    override fun getBindingInstance(): HomeBinding = homeBinding

    override fun openDrawer() {
        homeBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onPermissionAccepted() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectHome(this)
        homeBinding = HomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)
        initViews()
        viewModel.getBottomTabs().observe(this) { resource ->
            val tabs = resource.data?.data?.tabs
            // Loading and error states are ignored, and so is a success without tabs, so the tabs
            // shown last stay in place.
            if (resource.status == Status.SUCCESS && tabs != null) {
                bottomTabs = tabs
                showHomeTabs(tabs)
            }
        }
        viewModel.fetchBottomTabs()
        homeBinding.viewPagerHome.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Invalidating the menu makes onCreateOptionsMenu run again for the new page, which
            // adds or leaves out the add-event item.
            override fun onPageSelected(position: Int) = invalidateOptionsMenu()
        })
    }

    /** The timetable's page, when it is the tab shown. */
    private fun timetable(): TimetableFragment? = homeBinding.viewPagerHome.adapter?.takeIf { it.count > 0 }
        ?.let { pagerAdapter.getItem(homeBinding.viewPagerHome.currentItem) as? TimetableFragment }

    /** On the timetable's tab the toolbar offers to add an event. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // timetable() is null when the pager has no adapter or no pages, so an empty pager gets no
        // add-event item.
        if (timetable() != null) {
            menu.add(Menu.NONE, R.id.option_1, Menu.NONE, R.string.add_event).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.option_1) {
            // If the current page is no longer the timetable, the tap is still consumed but
            // nothing opens.
            timetable()?.launchCreateEvent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
