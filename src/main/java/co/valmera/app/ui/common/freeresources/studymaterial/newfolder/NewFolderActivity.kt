/*
 * Keeps the form's state in FolderEditViewModel so it survives rotation. The extras are copied
 * into it once, on first creation, and the name field and tag label are refilled from it every
 * time. Save trims and checks the name, then calls the view-model method that PARAM_TYPE selects.
 * Five save LiveData streams are all observed through observeSave, and whichever one reports
 * success closes the screen. Picking tags first loads the full tag list; a dialog then merges it
 * with the ticks already held.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.folder.FolderEditViewModel
import app.mvp.Status
import app.ui.binding.NewFolderBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.Resource

/**
 * Creates or renames a folder, with its tags, and closes with RESULT_OK once the server took it.
 * PARAM_TYPE names the kind: 1 study material, 2 free videos, 3 a batch's videos (new folders);
 * 4, 5 and 6 the same kinds renamed; 8 a free-tests folder renamed.
 */
class NewFolderActivity : BaseActivity() {

    private lateinit var binding: NewFolderBinding
    private lateinit var viewModel: FolderEditViewModel
    private var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBaseHelper(this)
        binding = NewFolderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, vmFactory).get(FolderEditViewModel::class.java)
        type = intent.getIntExtra("PARAM_TYPE", 0)
        // Reading the extras only when there is no saved state means a name or tag choice edited
        // before a rotation is not overwritten by the intent's original values.
        if (savedInstanceState == null) readExtras()

        binding.etFolderName.setText(viewModel.folderName)
        showSelectedTags()
        binding.llSelectCategory.setOnClickListener { viewModel.loadTags() }
        binding.tvCategories.setOnClickListener { viewModel.loadTags() }
        binding.toolbar.inflateMenu(R.menu.menu_single_option)
        binding.toolbar.menu.findItem(R.id.option_1).setTitle(R.string.save)
        binding.toolbar.setOnMenuItemClickListener { save(); true }
        binding.toolbar.setNavigationOnClickListener { finish() }

        // All five streams share one handler, so whichever stream the chosen save reports on,
        // loading shows the progress dialog and success closes the screen.
        listOf(
            viewModel.getFreeStudyAddLiveData(), viewModel.getBatchAddLiveData(),
            viewModel.getFolderEditLiveData(), viewModel.getBatchEditLiveData(), viewModel.getTestEditLiveData()
        ).forEach { observeSave(it) }
        viewModel.tagsLiveData.observe(this) {
            when (it?.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Null entries and a null list are dropped, so the dialog always gets a
                    // non-null list, possibly an empty one.
                    pickTags(it.data?.filterNotNull() ?: emptyList())
                }
                else -> dismissProgressDialog()
            }
        }
    }

    private fun readExtras() {
        viewModel.folderName = intent.getStringExtra("PARAM_NAME")
        // -1 marks an absent numeric extra, whereas the string extras read as null when absent.
        viewModel.parentId = intent.getIntExtra("PARAM_PARENT_FOLDER", -1)
        viewModel.batchId = intent.getIntExtra("PARAM_BATCH_RESOURCE_ID", -1)
        viewModel.batchCode = intent.getStringExtra("PARAM_BATCH_RESOURCE")
        viewModel.folderNumericId = intent.getIntExtra("PARAM_ID", -1)
        viewModel.folderId = intent.getStringExtra("PARAM_TEST_FOLDER_ID")
        viewModel.parentFolderId = intent.getStringExtra("PARAM_TEST_PARENT_FOLDER_ID")
        // Every passed-in tag is marked selected before it is stored, because pickTags pre-ticks
        // only the tags whose flag is set.
        intent.getParcelableArrayListExtra<NameId>("PARAM_TAGS")?.forEach {
            it.setIsSelected(true)
            viewModel.tags.add(it)
        }
    }

    private fun observeSave(result: LiveData<Resource<BaseResponseModel?>?>) {
        result.observe(this) {
            when (it?.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Success sets RESULT_OK and finishes. Errors and other states only hide the
                    // progress dialog, which leaves the form open for another try.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> dismissProgressDialog()
            }
        }
    }

    /** All the organisation's tags, with the folder's own ticked; the choice replaces them. */
    private fun pickTags(allTags: List<NameId>) {
        // Tags are matched by id, not by object, because allTags are separate objects from the
        // load. For example, held tags with ids 3 and 7 tick exactly the entries in allTags with
        // ids 3 and 7. A held tag whose id is not in allTags is lost on OK, because the list is
        // replaced.
        val selectedIds = viewModel.tags.filter { it?.isSelected == true }.map { it?.id }.toSet()
        val checked = BooleanArray(allTags.size) { allTags[it].id in selectedIds }
        AlertDialog.Builder(this)
            .setMultiChoiceItems(allTags.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.ok) { _, _ ->
                allTags.forEachIndexed { i, tag -> tag.setIsSelected(checked[i]) }
                // The whole list, ticked and unticked, replaces viewModel.tags, and each tag's own
                // flag carries the selection.
                viewModel.tags = ArrayList(allTags)
                showSelectedTags()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun showSelectedTags() {
        binding.tvCategories.text = viewModel.selectedTagsText
    }

    private fun save() {
        val name = binding.etFolderName.text.toString().trim()
        // Because the name is trimmed first, a name made only of spaces counts as empty and is
        // refused.
        if (name.isEmpty()) {
            showMessage(R.string.enter_valid_name)
            return
        }
        viewModel.folderName = name
        // Any other type, including the default 0, matches no branch, so Save then only stores the
        // name and sends nothing.
        when (type) {
            1 -> viewModel.addFreeStudyFolder()
            2 -> viewModel.addFreeVideosFolder()
            3 -> viewModel.addBatchVideosFolder()
            4 -> viewModel.editFolder(true)
            5 -> viewModel.editFreeVideosFolder(true)
            6 -> viewModel.editBatchVideosFolder(true)
            8 -> viewModel.editTestFolder(true)
        }
    }
}
