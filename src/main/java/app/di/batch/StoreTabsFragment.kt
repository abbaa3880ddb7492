/*
 * Shows a pager of course-list tabs fetched by the injected presenter, plus a search box and
 * optional help-video buttons. onCreateView inflates the binding, injects the presenter and
 * attaches it. The tab request starts in onPermissionsGranted, and setupViews calls it only when
 * the fragment's arguments ask for it. The presenter answers with showTabs or showError. showTabs
 * builds the pager through setupTabs, which also wires search and selects the tab named in the
 * arguments. The inherited flags loaded and touchDisabled carry state across these calls: loaded
 * comes from the arguments in onAttach, and touchDisabled marks that a fetch has already been
 * started.
 */
package app.di.batch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.mvp.PermissionFragment
import app.ui.binding.FragmentStoreTabsBinding
import app.courses.CourseListFragment
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import calendar.TabPagerAdapter
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.videostore.storetabs.TabModel
import com.google.android.material.R
import javax.inject.Inject

class StoreTabsFragment : PermissionFragment(), TabsView {

    private lateinit var binding: FragmentStoreTabsBinding

    @Inject
    lateinit var presenter: TabsPresenter<TabsView>

    /**
     * Filled by bindHelpVideos from the presenter's list; each click handler does nothing while
     * its video is null.
     */
    private var bottomVideo: HelpVideoData? = null
    private var centerVideo: HelpVideoData? = null
    private var tabsAdapter: TabPagerAdapter? = null
    /**
     * Category id read from PARAM_TAB_ID in setupTabs to choose the first page shown; it is null
     * for fragments made by newApiWorkInstance.
     */
    private var tabId: String? = null
    private var searchLayout: LinearLayout? = null

    companion object {
        /**
         * Only the tab id is stored, so onAttach reads TO_PERFORM_API_WORK as false and setupViews
         * won't start the fetch by itself.
         */
        fun newInstance(tabCategoryId: String): StoreTabsFragment {
            val fragment = StoreTabsFragment()
            val args = Bundle()
            args.putString("PARAM_TAB_ID", tabCategoryId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Carries no tab id, so in setupTabs only a tab whose category is null matches the missing
         * id.
         */
        fun newApiWorkInstance(toPerformApiWork: Boolean): StoreTabsFragment {
            val fragment = StoreTabsFragment()
            val args = Bundle()
            args.putBoolean("TO_PERFORM_API_WORK", toPerformApiWork)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sets touchDisabled, which setupViews and the page listener read as "already requested". Does
     * nothing before attachPresenter has injected the presenter, because reading the lateinit
     * field earlier would throw.
     */
    override fun onPermissionsGranted() {
        if (::presenter.isInitialized) {
            presenter.fetchTabs()
            touchDisabled = true
        }
    }

    fun setupSearch() {
        val searchEditText =
            binding.searchView.findViewById<View>(R.id.search_plate)
        searchEditText.setBackgroundColor(resources.getColor(com.otpless.R.color.white))
        binding.searchView.setOnSearchClickListener(::onSearchClicked)
        binding.searchView.setOnCloseListener(::onSearchClosed)
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default, since filtering already
            // runs on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val searchTerm = newText

                // An empty query only refreshes the list while the search view is laid out
                if (TextUtils.isEmpty(searchTerm)) {
                    if (binding.searchView.width > 0) {
                        searchTabs(searchTerm)
                    }
                } else {
                    searchTabs(searchTerm)
                }

                return true
            }
        })
    }

    fun setupTabs(tabs: ArrayList<TabModel>) {
        // A new adapter is built on every call from the given list.
        tabsAdapter = TabPagerAdapter(childFragmentManager)
        tabId = arguments?.getString("PARAM_TAB_ID")
        tabs.forEach { tab ->
            val tag = tabsAdapter!!.count
            var fragment: CourseListFragment? =
                TabPagerAdapter.findFragment(childFragmentManager, binding.viewPager.id, tag) as CourseListFragment?
            if (fragment == null) fragment = CourseListFragment.newInstance(tab)
            tabsAdapter!!.addFragmentWithTitle(fragment, tab.tabName)
        }

        binding.viewPager.adapter = tabsAdapter
        // Keeps every page alive, e.g. 5 tabs give a limit of 5, so a page's loaded list survives
        // being swiped away.
        binding.viewPager.offscreenPageLimit = tabsAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Loads the data of a course tab the first time it is selected
            override fun onPageSelected(position: Int) {
                if (tabsAdapter?.getItem(position) is CourseListFragment) {
                    val courseListFragment = tabsAdapter?.getItem(position) as CourseListFragment
                    // The page's own touchDisabled serves as its loaded flag, the same way this
                    // fragment uses it in onPermissionsGranted.
                    if (!courseListFragment.touchDisabled) courseListFragment.onPermissionsGranted()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Search is wired after the adapter is set, because searchTabs forwards each query to the
        // current page.
        setupSearch()

        // Compares each category as text with tabId, case-sensitively: with categories 3 and 7 and
        // tabId "7" the pager opens on index 1. If several tabs match, the last one wins.
        tabs.forEachIndexed { index, tab ->
            if (tab.tabCategory?.toString().equals(tabId, false)) {
                binding.viewPager.currentItem =
                    index
            }
        }
    }

    override fun setupViews(view: View?) {
        searchLayout = view?.findViewById<LinearLayout>(co.edvin.yaakj.R.id.layout_search)?.apply {
            setOnClickListener(::onSearchLayoutClick)
        }
        bindHelpVideos()
        // Help is shown only while the presenter reports it enabled.
        if (presenter.isHelpEnabled()) binding.helpLayout.visibility =
            View.VISIBLE else binding.helpLayout.visibility = View.GONE
        // Fetches here only when the fragment was created with TO_PERFORM_API_WORK true and no
        // request has started yet.
        if (loaded && touchDisabled.not()) onPermissionsGranted()
    }

    override fun showTabs(tabs: ArrayList<TabModel>?) {
        // The error layout is hidden in both branches, so an earlier error doesn't stay visible
        // after a successful retry.
        if (tabs.isNullOrEmpty() || tabs.size < 1) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.errorLayout.errorContainer.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.errorLayout.errorContainer.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            setupTabs(tabs)
        }
    }

    /**
     * Hides the tabs, pager and empty layout, so only the message remains visible.
     */
    override fun showError(message: String) {
        binding.errorLayout.errorContainer.visibility = View.VISIBLE
        binding.errorLayout.errorMessage.text = message
        binding.emptyLayout.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
    }

    /**
     * The header is hidden while search is open and comes back in onSearchClosed. That method
     * returns false so the SearchView still collapses as usual.
     */
    private fun onSearchClicked(view: View) {
        binding.headerLayout.visibility = View.GONE
    }

    private fun onSearchClosed(): Boolean {
        binding.headerLayout.visibility = View.VISIBLE
        return false
    }

    private fun onSearchLayoutClick(view: View) {
        expandSearch()
    }

    /**
     * Acts only while the search is iconified, so calling it on an already open search changes
     * nothing.
     */
    fun expandSearch() {
        if (binding.searchView.isIconified) {
            binding.headerLayout.visibility = View.GONE
            binding.searchView.isIconified = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Defaults to false when there are no arguments or the flag is missing.
        loaded = arguments?.getBoolean("TO_PERFORM_API_WORK", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoreTabsBinding.inflate(inflater, container, false)
        // Injection and attach happen before the view is returned, so the presenter is ready by
        // the time setupViews and onPermissionsGranted use it.
        attachPresenter(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    fun attachPresenter(root: View) {
        getActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(root as ViewGroup)
    }

    /**
     * Only the visible page receives the query, and other pages keep whatever they showed. Any
     * exception from the page is logged rather than rethrown.
     */
    fun searchTabs(query: String) {
        try {
            val currentItem = binding.viewPager.currentItem
            if (tabsAdapter?.getItem(currentItem) is CourseListFragment) {
                val fragment = tabsAdapter?.getItem(currentItem) as CourseListFragment
                fragment.search(query)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Returns early when the presenter has no videos, which leaves both help layouts as they were.
     * Otherwise the last video of each type wins. A layout shows only when its video exists and
     * help is enabled. The click listeners are set in every case and do nothing while their video
     * is null.
     */
    fun bindHelpVideos() {
        val videos = presenter.getHelpVideos() ?: return
        videos.forEach { video ->
            if (video?.type == AppConstants.FeatureAccess.STORE_BOTTOM.value) bottomVideo = video
            if (video?.type == AppConstants.FeatureAccess.STORE_CENTER.value) centerVideo = video
        }
        if (bottomVideo != null && presenter.isHelpEnabled()) {
            binding.bottomHelpLayout.root.visibility = View.VISIBLE
            binding.bottomHelpLayout.buttonLabel.text = bottomVideo?.buttonText
        } else binding.bottomHelpLayout.root.visibility = View.GONE
        if (centerVideo != null && presenter.isHelpEnabled()) {
            binding.centerHelpLayout.root.visibility = View.VISIBLE
            binding.centerHelpLayout.buttonLabel.text = centerVideo?.buttonText
        } else binding.centerHelpLayout.root.visibility = View.GONE

        binding.centerHelpLayout.root.setOnClickListener(::onCenterVideoClick)
        binding.bottomHelpLayout.root.setOnClickListener(::onBottomVideoClick)
    }

    private fun onBottomVideoClick(view: View) {
        bottomVideo?.let { video -> activity?.let { DeeplinkRouter.openHelpVideo(it, video) } }
    }

    private fun onCenterVideoClick(view: View) {
        centerVideo?.let { video -> activity?.let { DeeplinkRouter.openHelpVideo(it, video) } }
    }

}
