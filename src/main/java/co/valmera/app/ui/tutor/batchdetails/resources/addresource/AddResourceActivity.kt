/*
 * Drives YoutubeResourceViewModel from the add-video form. Editing the link calls
 * fetchYoutubeItem, the category rows call fetchTags, and Done calls addResource. Each result
 * comes back through one of three LiveData streams observed in onCreate, and each stream dismisses
 * the progress dialog on its outcome. The lookup stream fills the metadata panel, the tag stream
 * opens the picker, and the sharing stream ends the screen. Batch, free flag, folder and tag
 * choices are held by the view model, not by the activity.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import app.mvp.Status
import app.ui.binding.AddResourceBinding
import app.youtube.YoutubeResourceViewModel
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.resources.YoutubeItem
import co.valmera.app.ui.base.BaseActivity

/**
 * Adds a video to a batch's or the free resources (PARAM_FREE_RESOURCE, PARENT_FOLDER_ID); opened for a result.
 * The pasted YouTube link is looked up first (its title, duration and whether it is live); Done
 * adds it and closes with RESULT_OK and the server's SHAREABILITY_DIALOG_DATA.
 */
class AddResourceActivity : BaseActivity() {

    private lateinit var binding: AddResourceBinding
    private lateinit var viewModel: YoutubeResourceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBaseHelper(this)
        binding = AddResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider returns the same view model across configuration changes, which is why
        // the extras are copied into it only on a fresh start.
        viewModel = ViewModelProvider(this, vmFactory).get(YoutubeResourceViewModel::class.java)
        // On recreation the view model already holds the batch, the flag and the folder, so
        // setting them again is skipped.
        if (savedInstanceState == null) {
            viewModel.setBatch(intent.getParcelableExtra("param_batch_details"))
            viewModel.setFreeResource(intent.getBooleanExtra("PARAM_FREE_RESOURCE", false))
            // The folder id is -1 when no PARENT_FOLDER_ID extra is passed.
            viewModel.setParentFolderId(intent.getIntExtra("PARENT_FOLDER_ID", -1))
        }

        // The metadata panel stays hidden until a lookup succeeds.
        binding.llVideoMetadata.visibility = View.GONE
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Every edit that leaves non-blank text starts a lookup. For example, pasting a link fires
        // once, while typing one fires once per character. Clearing the field sends nothing.
        binding.etEnterLink.doAfterTextChanged {
            val link = it?.toString()?.trim().orEmpty()
            if (link.isNotEmpty()) viewModel.fetchYoutubeItem(link)
        }
        binding.llSelectCategory.setOnClickListener { viewModel.fetchTags() }
        binding.tvCategories.setOnClickListener { viewModel.fetchTags() }
        binding.bDone.setOnClickListener { addResource() }

        // Only outcomes are handled for lookups; a LOADING state falls into the empty branch and
        // shows no dialog.
        viewModel.getYoutubeItemLiveData().observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    showVideo(it.data)
                }
                Status.ERROR -> {
                    dismissProgressDialog()
                    // A failed lookup also hides metadata left over from an earlier link.
                    binding.llVideoMetadata.visibility = View.GONE
                    showMessage(it.error?.message)
                }
                else -> {}
            }
        }
        viewModel.getTagsLiveData().observe(this) {
            when (it?.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Null entries and a null list are dropped, so the picker can open with no
                    // items.
                    pickTags(it.data?.filterNotNull() ?: emptyList())
                }
                else -> dismissProgressDialog()
            }
        }
        // SUCCESS here is the response to addResource, and its data is handed back to the caller.
        viewModel.sharingLiveData.observe(this) {
            when (it?.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    setResult(Activity.RESULT_OK, Intent().putExtra("SHAREABILITY_DIALOG_DATA", it.data))
                    finish()
                }
                else -> dismissProgressDialog()
            }
        }
    }

    /** The looked-up video: its title, duration and whether it is live. */
    private fun showVideo(item: YoutubeItem?) {
        binding.etEnterTitle.setText(item?.snippet?.title)
        binding.tvVideoDuration.text = item?.contentDetails?.duration
        // Only the LIVE option's value shows the badge. Any other liveBroadcastContent, or a null
        // item, hides it.
        binding.tvVideoLive.visibility =
            if (item?.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value) View.VISIBLE else View.GONE
        binding.llVideoMetadata.visibility = View.VISIBLE
    }

    /** All the organisation's tags, with the chosen ones ticked; the choice replaces them. */
    private fun pickTags(allTags: List<NameId>) {
        // Earlier choices are read from viewModel.tags and matched by id, so the ticks survive
        // even though allTags is a freshly fetched list.
        val selectedIds = viewModel.tags.filter { it.isSelected }.map { it.id }.toSet()
        // Indexed like allTags. For example, with three tags where only the second was chosen
        // before, it starts as false, true, false.
        val checked = BooleanArray(allTags.size) { allTags[it].id in selectedIds }
        // Toggles change only the local array. Nothing is stored unless OK is pressed, so Cancel
        // keeps the previous choice and label.
        AlertDialog.Builder(this)
            .setMultiChoiceItems(allTags.map { it.name }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.ok) { _, _ ->
                allTags.forEachIndexed { i, tag -> tag.setIsSelected(checked[i]) }
                // Every fetched tag is stored with its flag, not only the selected ones, and
                // selectedTagsText is then read back for the label.
                viewModel.tags = ArrayList(allTags)
                binding.tvCategories.text = viewModel.selectedTagsText
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun addResource() {
        val link = binding.etEnterLink.text.toString().trim()
        // Done is refused until a lookup has produced a selected item. The trimmed text of the
        // field is what is sent, not the looked-up item.
        if (link.isEmpty() || viewModel.getSelectedYoutubeItem() == null) {
            showMessage(R.string.invalid_video_link_url)
            return
        }
        viewModel.addResource(link)
    }
}
