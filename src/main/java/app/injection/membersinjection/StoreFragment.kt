/*
 * Store screen that builds a tabbed pager of WelleNiaFragment pages from a list of store tab
 * models. onPermissionsGranted uses tabs cached by the presenter's data manager when there are
 * any, and otherwise asks the presenter to select a tab from the TAB_QUERY argument. showTabs and
 * showErrorState are the StoreView callbacks that render the outcome. showTabs clears child
 * fragments, builds the adapter, starts each page as it is selected and selects the tab named by
 * PARAM_TAB_ID. The presenter is injected and attached in onCreateView and detached in
 * onDestroyView, so calls on it belong between those two.
 */
package app.injection.membersinjection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import analytics2.WebEngageEvents as WebEngageController
import app.constants.AppConstants
import app.syribex.WelleNiaFragment
import app.mvp.PermissionFragment
import app.payment.di.visibilityOf
import app.ui.binding.FragmentDynamicStoreBinding
import calendar.TabPagerAdapter
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity
import co.edvin.yaakj.R
import java.util.Locale
import javax.inject.Inject

/**
 * Store screen that shows one WelleNiaFragment per tab in a ViewPager.
 */
class StoreFragment : PermissionFragment(), StoreView {
    /**
     * Assigned in onCreateView; touching it earlier throws.
     */
    private lateinit var binding: FragmentDynamicStoreBinding

    /**
     * Filled by activityComponent in initView.
     */
    @Inject
    lateinit var presenter: StorePresenter<StoreView>

    companion object {
        // Kept in the companion, so it is shared by every instance and overwritten by each
        // showTabs call.
        var selectedTabId: String? = null
        fun newInstanceWithTabId(
            tabQuery: String?,
            tabId: String?,
            toRefresh: Boolean
        ): StoreFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", tabQuery)
            args.putString("PARAM_TAB_ID", tabId)
            args.putBoolean("TO_REFRESH", toRefresh)
            val fragment = StoreFragment()
            fragment.arguments = args
            return fragment
        }

        // Leaves PARAM_TAB_ID unset, so showTabs sets selectedTabId to null.
        fun newInstanceByQuery(tabQuery: String?, toRefresh: Boolean): StoreFragment {
            val args = Bundle()
            args.putString("TAB_QUERY", tabQuery)
            args.putBoolean("TO_REFRESH", toRefresh)
            val fragment = StoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * If there are no cached tabs and no TAB_QUERY argument, nothing is loaded.
     */
    override fun onPermissionsGranted() {
        if (presenter.dataManager.getDynamicStoreTabs() != null) {
            setShouldDisableTouches(true)
            showTabs(presenter.dataManager.getDynamicStoreTabs())
        } else {
            val query = arguments?.getString("TAB_QUERY")
            if (query != null) {
                presenter.selectTab(query)
                setShouldDisableTouches(true)
            }
        }
    }

    override fun showTabs(storeTabs: ArrayList<DynamicStoreTabsModel>?) {
        if (storeTabs != null) {
            for (fragment in childFragmentManager.fragments) {
                //Remove fragment from child manager if it was added already
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
            val adapter = TabPagerAdapter(childFragmentManager)
            selectedTabId = arguments?.getString("PARAM_TAB_ID")
            // Hides the tab strip when there is only one tab.
            binding.tabs.visibility = if (storeTabs.size > 1) View.VISIBLE else View.GONE
            // A fragment the manager restored after recreation is reused when its position matches;
            // otherwise a new one is made.
            for (tabModel in storeTabs) {
                //Reuse the fragment kept by the fragment manager after recreation
                val fragment = TabPagerAdapter.findFragment(
                    childFragmentManager,
                    binding.viewPager.id,
                    adapter.count
                )
                var welleNiaFragment: WelleNiaFragment? =
                    fragment as? WelleNiaFragment
                // adapter.count is the position of the tab being added, so the third tab looks for
                // a restored fragment at position 2; a restored fragment that is not a
                // WelleNiaFragment is ignored and a new one is built, with showSearch mapped to 1
                // or 0.
                adapter.addFragmentWithTitle(
                    welleNiaFragment ?: WelleNiaFragment.newInstance(
                        tabModel.query,
                        null,
                        if (tabModel.showSearch) 1 else 0,
                        tabModel.tabCategoryId,
                        false,
                        "SCREEN_STORE"
                    ), tabModel.name
                )
            }
            binding.viewPager.adapter = adapter
            // Keeps every page alive, for example 4 tabs gives a limit of 4.
            binding.viewPager.offscreenPageLimit = storeTabs.size
            // Clearing before adding the listener keeps repeated showTabs calls from stacking
            // listeners; setupWithViewPager then adds the tab strip's own listener.
            binding.viewPager.clearOnPageChangeListeners()
            binding.tabs.setupWithViewPager(binding.viewPager)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // A page is started each time it is selected unless its touches are disabled; a
                // "Content Market" title also sends an analytics event.
                override fun onPageSelected(position: Int) {
                    val fragment = adapter.getItem(position)
                    if (fragment is PermissionFragment && !fragment.isTouchDisabled) {
                        fragment.onPermissionsGranted()
                    }
                    when (adapter.getPageTitle(position)) {
                        "Content Market" -> {
                            val params =
                                hashMapOf<String, Any?>("screen_name" to "store")
                            WebEngageController.trackEvent(
                                "content_market_click",
                                params,
                                requireContext()
                            )
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // ViewPager does not call onPageSelected for the page shown when the adapter is set,
            // so the first page is started here.
            if (adapter.count > 0) {
                val fragment = adapter.getItem(0)
                if (fragment is PermissionFragment && !fragment.isTouchDisabled) {
                    fragment.onPermissionsGranted()
                }
            }
            for ((index, tab) in storeTabs.withIndex()) {
                //Select active tab
                if (tab.tabCategoryId?.toString().equals(selectedTabId)) {
                    binding.viewPager.currentItem = index
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: no network wins over any status message, then update mode,
     * then interruption, then a generic error.
     */
    override fun showErrorState(bundle: Bundle?, tag: String?, statusMessage: String?) {
        val title: String
        val message: String
        val icon: Int
        if (!isNetworkConnected()) {
            title = getString(R.string.connection_problem)
            message = getString(R.string.looks_like_your_internet_connection_is_down)
            icon = R.drawable.ic_connection_error
        } else if (statusMessage == AppConstants.AppMessage.UPDATE_MODE.value) {
            title = getString(R.string.update_mode_on)
            message = getString(R.string.we_are_currently_working_to_make_your_app_bigger_and_better)
            icon = R.drawable.ic_update_mode
        } else if (statusMessage == AppConstants.AppMessage.INTERRUPTION.value) {
            title = getString(R.string.pardon_the_interruption)
            message =
                getString(R.string.your_app_is_under_repair_rest_assured_our_team_is_working)
            icon = R.drawable.ic_pardon_interruption
        } else {
            title = getString(R.string.something_went_wrong_exclamation)
            message = getString(R.string.sorry_this_page_cannot_be_loaded_properly)
            icon = R.drawable.ic_no_connection
        }
        // The offline button shows only when the presenter reports downloadable content.
        binding.errorLayout.buttonOffline.visibility = visibilityOf(presenter.isDownloadable())
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.errorImage.setImageResource(icon)
        binding.errorLayout.titleText.text = title
        binding.errorLayout.descriptionText.text = message
        // Retry passes back the same bundle and tag the error came with.
        binding.errorLayout.buttonRetry.setOnClickListener {
            binding.errorLayout.progressBar.visibility = View.GONE
            presenter.retry(bundle, tag)
        }
        binding.errorLayout.buttonOffline.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    OfflineDownloadActivity::class.java
                )
            )
        }
    }

    /**
     * When both conditions hold, onPermissionsGranted runs twice.
     */
    override fun setupViews(view: View) {
        if ((loaded || isVisible) && !isTouchDisabled) onPermissionsGranted()
        if (arguments?.getBoolean("TO_REFRESH", false) == true) {
            onPermissionsGranted()
        }
    }

    /**
     * Injection must come before attachView, since presenter is lateinit.
     */
    private fun initView(view: View) {
        activityComponent?.inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDynamicStoreBinding.inflate(inflater, container, false)
        initView(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, so it stops calling back into
        // this fragment.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        val params = hashMapOf<String, Any?>("screen_name" to "store")
        WebEngageController.trackEvent("store_screen_backpress", params, requireContext())

    }
}
