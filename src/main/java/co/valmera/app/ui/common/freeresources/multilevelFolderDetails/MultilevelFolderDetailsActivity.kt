/*
 * Hosts one nested folder list. onCreate reads the extras that the two start overloads write, and
 * buildFragment uses PARAM_SOURCE to pick one of three list fragments and places it in the frame
 * layout. That fragment then calls back through the host interfaces this activity implements. Each
 * refresh callback looks up the fragment now in the frame by id, casts it to its own type and asks
 * it to reload. The study-material and free-test callbacks also set RESULT_OK, so a change is
 * reported when the screen closes.
 */
package co.valmera.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.calvivik.FreeTestListFragment
import app.freeresources.StudyMaterialFragment
import app.resources.ui.ResourcesFragment
import app.ui.binding.MultilevelFolderBinding
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.ui.base.BaseActivity

/**
 * Opens one folder of a folder list: the list screen named by PARAM_SOURCE is shown again for the
 * folder's own contents. A folder opens only for those who may manage the list, so the nested
 * screen keeps that right; a change made in it marks this screen's result OK.
 */
class MultilevelFolderDetailsActivity : BaseActivity(), ResourcesFragment.ResourcesHost,
    StudyMaterialFragment.StudyMaterialListener, FreeTestListFragment.ListUpdateListener {

    private lateinit var binding: MultilevelFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBaseHelper(this)
        binding = MultilevelFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra("PARAM_NAME")
        binding.toolbar.setNavigationOnClickListener { finish() }
        // After a configuration change the fragment manager restores the earlier fragment into the
        // frame, so a new one is added only on first creation. Replacing it every time would throw
        // away the restored fragment and its state.
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, buildFragment()).commit()
        }
    }

    private fun buildFragment(): Fragment {
        // PARAM_ID is read in two ways. Free tests read it as a String, which the String overload
        // of start writes. The other two sources read it as an Int, which the Int overload writes
        // with null turned into 0. Reading it as the wrong type finds no value of that type and
        // gives null or 0.
        val batch = intent.getParcelableExtra<BatchBaseModel>("PARAM_BATCH_DETAILS")
        val coownerSettings = intent.getParcelableExtra<BatchCoownerSettings>("PARAM_CO_OWNER_SETTINGS")
        val isFreeResource = intent.getBooleanExtra("PARAM_FREE_RESOURCE", false)
        val filterVisible = intent.getBooleanExtra("PARAM_FILTER_VISIBLE", true)
        // FreeTestListFragment is matched by its class's simple name, while StudyMaterialFragment
        // is matched by a literal string. Any other source, and a missing one (null), falls
        // through to ResourcesFragment.
        return when (intent.getStringExtra("PARAM_SOURCE")) {
            FreeTestListFragment::class.simpleName ->
                FreeTestListFragment.newInstance(intent.getStringExtra("PARAM_ID"), filterVisible)
            "StudyMaterialFragment" -> StudyMaterialFragment.newInstance(
                batch, coownerSettings, isFreeResource, intent.getIntExtra("PARAM_ID", 0), filterVisible
            )
            else -> ResourcesFragment.newInstance(
                batch, coownerSettings, isFreeResource, intent.getIntExtra("PARAM_ID", 0), filterVisible
            )
        }
    }

    /**
     * The as? cast gives null unless the frame holds a ResourcesFragment, so for the other two
     * fragments this does nothing.
     */
    override fun onRefreshRequested() {
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? ResourcesFragment)?.refreshData()
    }

    /**
     * Answers true for every caller. No ownership value is read from the intent.
     */
    override fun isBatchOwner(): Boolean = true

    /**
     * This screen keeps no filter state, so both filter callbacks are left empty.
     */
    override fun onFilterChanged(isFilterApplied: Boolean) {}

    override fun onFilterApplied(isActiveFilter: Boolean) {}

    /**
     * Also fixed at true. With isBatchOwner, this is all the hosted fragments learn about
     * permissions from this host.
     */
    override fun canManageContent(): Boolean = true

    /** The folder's list asks for its contents once it is set up. */
    override fun reloadFolders() {
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? StudyMaterialFragment)?.refreshContent()
        // The result is set without finishing, so it is delivered only when the user leaves.
        // Setting it again on later reloads changes nothing.
        setResult(Activity.RESULT_OK)
    }

    override fun onListUpdated() {
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? FreeTestListFragment)?.onRefresh()
        // The same pattern for the free-test list: onRefresh reloads it, and the result records
        // that something changed.
        setResult(Activity.RESULT_OK)
    }

    companion object {
        /** A folder of batch or free study material, shown by the list screen named by source. */
        fun start(
            activity: Activity, name: String?, id: Int?, batch: BatchBaseModel?,
            coownerSettings: BatchCoownerSettings?, isFreeResource: Boolean, source: String,
            tags: ArrayList<NameId>?, filterVisible: Boolean
        ) {
            // A null id becomes 0, which matches the getIntExtra default in buildFragment, so a
            // missing id and a null one read the same.
            activity.startActivity(
                Intent(activity, MultilevelFolderDetailsActivity::class.java)
                    .putExtra("PARAM_NAME", name)
                    .putExtra("PARAM_ID", id ?: 0)
                    .putExtra("PARAM_BATCH_DETAILS", batch)
                    .putExtra("PARAM_CO_OWNER_SETTINGS", coownerSettings)
                    .putExtra("PARAM_FREE_RESOURCE", isFreeResource)
                    .putExtra("PARAM_SOURCE", source)
                    .putParcelableArrayListExtra("PARAM_TAGS", tags)
                    .putExtra("PARAM_FILTER_VISIBLE", filterVisible)
            )
        }

        /** A folder of free tests; its id is the test folder's id. */
        fun start(
            activity: Activity, name: String?, id: String?, source: String?,
            tags: ArrayList<NameId>?, filterVisible: Boolean
        ) {
            // This overload writes PARAM_ID as a String and puts no batch, co-owner or
            // free-resource extras. buildFragment therefore reads those as null, null and false.
            // That suits the free-test source, whose fragment takes a String id.
            activity.startActivity(
                Intent(activity, MultilevelFolderDetailsActivity::class.java)
                    .putExtra("PARAM_NAME", name)
                    .putExtra("PARAM_ID", id)
                    .putExtra("PARAM_SOURCE", source)
                    .putParcelableArrayListExtra("PARAM_TAGS", tags)
                    .putExtra("PARAM_FILTER_VISIBLE", filterVisible)
            )
        }
    }
}
