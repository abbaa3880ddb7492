/*
 * Each tab carries its StudyMaterialTabModel as its tag, and selecting one runs showTab, which
 * records the tab in the view model and replaces the frame's fragment. Because the view model
 * outlives the activity, recreation reselects the recorded tab and keeps the fragment that the
 * manager restored. The hosted fragments call back through the two listener interfaces to get
 * their content refreshed.
 */
package co.valmera.app.ui.common.freeresources

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.calvivik.FreeTestListFragment
import app.freeresources.StudyMaterialFragment
import app.studymaterial.ResourceViewModel
import app.ui.binding.MultilevelFolderBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.tabs.StudyMaterialTabModel
import co.valmera.app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout

/**
 * The institute's free resources (SCREEN_MATERIAL) in two tabs (ResourceViewModel keeps the tab
 * shown): the free study material, its top-level folders and files shown by the study material
 * list with no batch, and the free tests (FreeTestListFragment). Folders open in
 * MultilevelFolderDetailsActivity.
 */
class FreeResourcesActivity : BaseActivity(), StudyMaterialFragment.StudyMaterialListener,
    FreeTestListFragment.ListUpdateListener {

    private lateinit var binding: MultilevelFolderBinding
    private lateinit var viewModel: ResourceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFreeResources(this)
        binding = MultilevelFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is scoped to the activity's ViewModelStore, so it survives rotation.
        viewModel = ViewModelProvider(this, vmFactory).get(ResourceViewModel::class.java)
        binding.toolbar.setTitle(R.string.free_resources)
        binding.toolbar.setNavigationOnClickListener { finish() }
        val tabs = listOf(
            StudyMaterialTabModel(TAB_MATERIAL, getString(R.string.tab_study_material)),
            StudyMaterialTabModel(TAB_TESTS, getString(R.string.tab_free_tests))
        )
        // The material tab is the default, and it is shown when no tab has been picked yet.
        viewModel.defaultTab = tabs[0]
        val shown = viewModel.currentTab ?: tabs[0]
        val tabLayout = binding.root.findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.visibility = View.VISIBLE
        // Tabs are added, with the shown one selected, before the listener is set, so building
        // them starts no fragment; after rotating on the tests tab, the tests tab comes back
        // selected.
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.tabName).setTag(it), it == shown) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.tag as StudyMaterialTabModel)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The fragment is created here only on a fresh start; after recreation the restored one
        // stays.
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) showTab(shown)
    }

    private fun showTab(tab: StudyMaterialTabModel) {
        viewModel.currentTab = tab
        // Any type other than TAB_TESTS shows the study material list.
        val fragment: Fragment = if (tab.type == TAB_TESTS) FreeTestListFragment.newInstance(null, true)
        else StudyMaterialFragment.newInstance(null, null, true, 0)
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, fragment).commit()
    }

    /**
     * Filters change nothing on this screen.
     */
    override fun onFilterApplied(isActiveFilter: Boolean) {}

    /**
     * Content may always be managed from this screen.
     */
    override fun canManageContent(): Boolean = true

    /** The list asks for its folders once it is set up. */
    override fun reloadFolders() {
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? StudyMaterialFragment)?.refreshContent()
    }

    /** The free tests ask for their list once they are set up. */
    override fun onListUpdated() {
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? FreeTestListFragment)?.onRefresh()
    }

    companion object {
        const val TAB_MATERIAL = "material"
        /**
         * These values are matched against StudyMaterialTabModel.type in showTab.
         */
        const val TAB_TESTS = "tests"
    }
}
