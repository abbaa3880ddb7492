package co.valmera.app.ui.common.freeresources

import android.app.Activity
import android.os.Bundle
import app.freeresources.StudyMaterialFragment
import app.ui.binding.MultilevelFolderBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity

/**
 * The institute's free study material (SCREEN_MATERIAL): its top-level folders and files, shown by
 * the study material list with no batch. Folders open in MultilevelFolderDetailsActivity; a change
 * made there marks this screen's result OK.
 */
class FreeResourcesActivity : BaseActivity(), StudyMaterialFragment.StudyMaterialListener {

    private lateinit var binding: MultilevelFolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFreeResources(this)
        binding = MultilevelFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.free_study_material)
        binding.toolbar.setNavigationOnClickListener { finish() }
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, StudyMaterialFragment.newInstance(null, null, true, 0)).commit()
        }
    }

    override fun onFilterApplied(isActiveFilter: Boolean) {}

    override fun canManageContent(): Boolean = true

    override fun reloadFolders() {
        setResult(Activity.RESULT_OK)
    }
}
