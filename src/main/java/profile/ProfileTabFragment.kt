/*
 * Shows one profile tab as a pager, with one page per sub-tab. newInstance stores the tab as Gson
 * JSON in the arguments. onPermissionsGranted parses it back and builds the adapter on the child
 * fragment manager. Whenever the pager is set up or a page is selected, the page being shown also
 * gets onPermissionsGranted, unless its touch is disabled. onCreateView must run first, because
 * every other method reads the lateinit binding.
 */
package profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.di.mvp.PerformanceFragment
import app.mvp.PermissionFragment
import app.ui.binding.StudentPerformanceBinding
import profile.tabs.BaseFragment
import calendar.TabPagerAdapter
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import com.google.gson.Gson

class ProfileTabFragment : BaseFragment() {

    private lateinit var binding: StudentPerformanceBinding

    /**
     * This fragment's own adapter, on its child fragment manager; replaced on each
     * onPermissionsGranted call.
     */
    private var tabsAdapter: TabPagerAdapter? = null

    companion object {
        fun newInstance(
            metaData: MetaData?,
            tab: Tab
        ): ProfileTabFragment {
            // The Tab travels as a JSON string rather than as a Bundle value; onPermissionsGranted
            // reads it back under the same key.
            val args = Bundle()
            args.putParcelable(BaseFragment.getMetaDataKey(), metaData)
            args.putString(
                BaseFragment.getTabKey(),
                Gson().toJson(tab, Tab::class.java)
            )
            val fragment = ProfileTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPermissionsGranted() {
        val tabString = arguments
            ?.getString(BaseFragment.getTabKey())

        val tab: Tab = Gson()
            .fromJson(tabString, Tab::class.java)
        // A new adapter is made on each call, so calling again rebuilds the page list from empty
        // instead of appending to it.
        tabsAdapter = TabPagerAdapter(childFragmentManager)
        val subTabs = tab.subTabs
        // With no sub-tabs nothing is built, and setDataLoaded is not called.
        if (subTabs != null) {
            subTabs.forEach {
                // An existing child fragment is reused when one is already attached at the
                // position this tab is about to take, so a recreated view keeps it instead of
                // making a duplicate.
                var fragment: PerformanceFragment? =
                    TabPagerAdapter.findFragment(
                        childFragmentManager,
                        binding.viewPager.id,
                        tabsAdapter!!.count
                    ) as PerformanceFragment?
                if (fragment == null)
                    fragment = PerformanceFragment.newInstance(
                        metaData,
                        tab,
                        it
                    )
                tabsAdapter?.addFragmentWithTitle(
                    fragment,
                    it.nameToShow
                )
            }
            binding.viewPager.adapter = tabsAdapter
            // A single sub-tab needs no tab strip, so its container is hidden while the page is
            // still shown.
            if (subTabs.size == 1) {
                binding.cvTabContainer.visibility = View.GONE
            }
            binding.tabs.setupWithViewPager(binding.viewPager)
            setDataLoaded(true)
            // Only the first page shown is set up here; later pages are set up by the listener in
            // setupViews when they are selected.
            if (tabsAdapter?.count ?: 0 > 0) {
                val fragment =
                    tabsAdapter?.getItem(binding.viewPager.currentItem) as PermissionFragment?
                if (fragment?.isTouchDisabled == false) {
                    fragment.onPermissionsGranted()
                }
            }
        }
    }

    /** The profile's pager asks its page to load when it is shown: the sub-tabs are set up as on permission. */
    override fun loadData() = onPermissionsGranted()

    override fun setupViews(view: View) {
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val fragment =
                    tabsAdapter?.getItem(position) as PermissionFragment?
                if (fragment?.isTouchDisabled == false) {
                    fragment.onPermissionsGranted()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // When loaded is already true and touch is enabled, the pager is built right away instead
        // of waiting for loadData.
        if (loaded && !isTouchDisabled) {
            onPermissionsGranted()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = StudentPerformanceBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }
}
