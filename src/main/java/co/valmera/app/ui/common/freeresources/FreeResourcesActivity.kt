package co.valmera.app.ui.common.freeresources

import android.os.Bundle
import app.freeresources.StudyMaterialFragment
import app.ui.binding.MultilevelFolderBinding
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity

/**
 * The institute's free study material (SCREEN_MATERIAL): its top-level folders and files, shown by
 * the study material list with no batch. Folders open in MultilevelFolderDetailsActivity.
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

    /** The list asks for its folders once it is set up. */
    override fun reloadFolders() {
        (supportFragmentManager.findFragmentById(binding.frameLayout.id) as? StudyMaterialFragment)?.refreshContent()
    }
}
