/*
 * Loads a batch's settings with fetchBatchSettings and renders them in showBatchSettings. The
 * other BatchSettingsView callbacks answer the archive, delete, permission and co-owner actions
 * started from this screen's rows and dialogs. The child screens (edit, timings, tab order, add
 * co-owner) all start under REQUEST_CHANGE, and any RESULT_OK from them is passed up and triggers
 * a reload. Each permission switch is tied to one PERMISSIONS value through switches. coowners is
 * the adapter's backing list and is refilled on every load.
 */
package co.valmera.app.ui.tutor.batchdetails.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.dialogs.MessageImageDialog
import app.payment.di.isYes
import app.ui.binding.BatchSettingsBinding
import app.ui.binding.NameNumberChevronBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import batch.BatchSettingsMvpPresenter
import batch.BatchSettingsView
import co.edvin.yaakj.R
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.settings.BatchOwner
import co.valmera.app.data.model.batch.settings.BatchSettingsModel.BatchSettings
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings.SoldaNixSettingsActivity
import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity
import javax.inject.Inject

/**
 * A batch's settings (param_batch_details): the co-owners' permissions, editing the batch, its
 * timings and the order of its tabs, its co-owners (added on their own screen, removed from their
 * row here), archiving and deleting it. Any change marks the result OK; a deleted batch also says
 * PARAM_BATCH_DELETED.
 */
class BatchSettingsActivity : BaseActivity(), BatchSettingsView {

    @Inject
    lateinit var V1: BatchSettingsMvpPresenter<BatchSettingsView>

    private lateinit var binding: BatchSettingsBinding
    /**
     * Read once from the intent. A null batch leaves the subtitle empty, skips the first fetch,
     * and makes archive and delete send a null code.
     */
    private var batch: BatchList? = null
    /**
     * Empty until onCreate fills it, so setPermission does nothing before then.
     */
    private var switches: Map<BatchCoownerSettings.PERMISSIONS, Switch> = emptyMap()
    /**
     * Refilled by showBatchSettings and read by position in CoownerAdapter.
     */
    private val coowners = ArrayList<BatchOwner>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBatchSettings(this)
        binding = BatchSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        batch = intent.getParcelableExtra("param_batch_details")
        V1.attachView(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.subtitle = batch?.name
        binding.llEditInfo.setOnClickListener { open(UpdateBatchActivity::class.java) }
        binding.llEditTimings.setOnClickListener { open(BatchTimingsActivity::class.java) }
        binding.llReorderTabs.setOnClickListener { open(SoldaNixSettingsActivity::class.java) }
        // The add screen gets the batch and a type value, but not the PARAM_BATCH_CODE and
        // PARAM_IS_EDIT extras that open() adds.
        binding.tvAddCoOwner.setOnClickListener {
            startActivityForResult(
                Intent(this, CownerDetailsActivity::class.java)
                    .putExtra("param_batch_details", batch)
                    .putExtra("param_cowner_type", 78), REQUEST_CHANGE
            )
        }
        binding.llArchiveBatch.setOnClickListener {
            confirm(R.drawable.ic_delete_dialog, getString(R.string.archive_batch), getString(R.string.archive_batch)) {
                // Archive passes 1 and unarchive passes 0 as the second argument. The visible row
                // flips only when showArchivedBatch reports back.
                V1.archiveBatch(batch?.batchCode, 1, 1)
            }
        }
        binding.llUnarchiveBatch.setOnClickListener {
            confirm(R.drawable.ic_unarchive_dialog, getString(R.string.unarchive_confirmation), getString(R.string.yes_unarchive)) {
                V1.archiveBatch(batch?.batchCode, 0, 1)
            }
        }
        binding.llDelete.setOnClickListener {
            confirm(R.drawable.ic_delete_dialog, getString(R.string.remove_confirmation), getString(R.string.yes_delete)) {
                V1.deleteBatch(batch?.batchCode)
            }
        }
        // Each switch is looked up by its permission, so the order here doesn't matter.
        // STUDY_MATERIAL is bound to switchAnnouncements.
        switches = mapOf(
            BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT to binding.switchStudentMgmnt,
            BatchCoownerSettings.PERMISSIONS.ATTENDANCE to binding.switchAttendance,
            BatchCoownerSettings.PERMISSIONS.HOMEWORK_MANAGEMENT to binding.switchHomeworkMgmnt,
            BatchCoownerSettings.PERMISSIONS.TEST to binding.switchTest,
            BatchCoownerSettings.PERMISSIONS.BATCH_EDIT to binding.switchEditBatch,
            BatchCoownerSettings.PERMISSIONS.STUDY_MATERIAL to binding.switchAnnouncements,
            BatchCoownerSettings.PERMISSIONS.RESOURCE_MANAGEMENT to binding.switchResources
        )
        binding.rvCoOwners.layoutManager = LinearLayoutManager(this)
        // Set before any data arrives, so the list is empty until showBatchSettings fills
        // coowners.
        binding.rvCoOwners.adapter = CoownerAdapter()
        // The resource-management row shows only when hasResourcesFeature returns true.
        binding.llResourceMgmnt.visibility = if (V1.hasResourcesFeature()) View.VISIBLE else View.GONE
        // The intent's isArchive chooses the row before the fetch returns, and showBatchSettings
        // can then change it.
        updateArchived(batch?.isArchive.isYes())
        // Nothing is fetched without a batch code.
        batch?.batchCode?.let { V1.fetchBatchSettings(it) }
    }

    override fun onDestroy() {
        V1.detachView()
        super.onDestroy()
    }

    private fun open(screen: Class<out Activity>) {
        // All child screens share one request code, so onActivityResult can't tell which of them
        // finished.
        startActivityForResult(
            Intent(this, screen)
                .putExtra("param_batch_details", batch)
                .putExtra("PARAM_BATCH_CODE", batch?.batchCode)
                .putExtra("PARAM_IS_EDIT", true), REQUEST_CHANGE
        )
    }

    private fun confirm(image: Int, title: String, button: String, action: () -> Unit) {
        // The dialog's message is the batch name, or empty when there is no batch. The action runs
        // only from onConfirm, and cancelling does nothing.
        MessageImageDialog(this, 0, image, title, batch?.name ?: "", button,
            object : MessageImageDialog.ImageDialogListener {
                override fun onConfirm(dialogId: Int) = action()
                override fun onCancel(dialogId: Int) {}
            }, true, getString(R.string.cancel_caps), true
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child's OK is passed up so that this screen's caller also refreshes.
        if (resultCode == Activity.RESULT_OK) setResult(Activity.RESULT_OK)
        // A co-owner added shows in the list.
        if (resultCode == Activity.RESULT_OK) batch?.batchCode?.let { V1.fetchBatchSettings(it) }
    }

    /**
     * Exactly one of the archive and unarchive rows is visible at a time.
     */
    private fun updateArchived(archived: Boolean) {
        binding.llArchiveBatch.visibility = if (archived) View.GONE else View.VISIBLE
        binding.llUnarchiveBatch.visibility = if (archived) View.VISIBLE else View.GONE
    }

    private fun setPermission(permission: BatchCoownerSettings.PERMISSIONS, granted: Boolean) {
        // A permission with no mapped switch is ignored.
        val switch = switches[permission] ?: return
        // Removing the listener first keeps this change made in code from calling
        // updatePermission. The listener is then reattached, so only user toggles save.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = granted
        switch.setOnCheckedChangeListener { _, checked -> V1.updatePermission(batch?.batchCode, permission, checked) }
    }

    override fun showBatchSettings(batchSettings: BatchSettings?) {
        // Without coownerSettings a fresh BatchCoownerSettings is used, so all seven switches are
        // still set.
        val settings = batchSettings?.coownerSettings ?: BatchCoownerSettings()
        setPermission(BatchCoownerSettings.PERMISSIONS.STUDENT_MANAGEMENT, settings.studentManagementPermission.isYes())
        setPermission(BatchCoownerSettings.PERMISSIONS.ATTENDANCE, settings.attendancePermission.isYes())
        setPermission(BatchCoownerSettings.PERMISSIONS.HOMEWORK_MANAGEMENT, settings.homeworkManagementPermission.isYes())
        setPermission(BatchCoownerSettings.PERMISSIONS.TEST, settings.testPermission.isYes())
        setPermission(BatchCoownerSettings.PERMISSIONS.BATCH_EDIT, settings.batchEditPermission.isYes())
        setPermission(BatchCoownerSettings.PERMISSIONS.STUDY_MATERIAL, settings.studyMaterialPermission.isYes())
        setPermission(BatchCoownerSettings.PERMISSIONS.RESOURCE_MANAGEMENT, settings.resourceManagementPermission.isYes())
        // The archive rows change only when the response carries isArchive.
        batchSettings?.isArchive?.let { updateArchived(it.isYes()) }
        // Cleared before adding, so a reload replaces the list rather than appending to it. A null
        // coowners list leaves it empty.
        coowners.clear()
        batchSettings?.coowners?.let { coowners.addAll(it) }
        binding.rvCoOwners.adapter?.notifyDataSetChanged()
        // An empty list shows llNoFaculty.
        binding.llNoFaculty.visibility = if (coowners.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The batch's co-owners; a tap on one asks to remove them from the batch. */
    private inner class CoownerAdapter : RecyclerView.Adapter<CoownerAdapter.Row>() {
        inner class Row(val row: NameNumberChevronBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(NameNumberChevronBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val owner = coowners[position]
            holder.row.tvName.text = owner.name
            holder.row.tvNumber.text = owner.mobile
            holder.row.root.setOnClickListener {
                // The remove dialog uses the co-owner's name as its title.
                confirm(R.drawable.ic_delete_dialog, owner.name, getString(R.string.remove)) {
                    // Removal passes batchId, while the other calls pass batchCode, and it is
                    // skipped when there is no batch.
                    batch?.let { V1.deleteCoowner(it.batchId, owner.id) }
                }
            }
        }

        override fun getItemCount() = coowners.size
    }

    /** The permission was saved as the switch now shows it. */
    override fun revokeCoownerPermission(permission: BatchCoownerSettings.PERMISSIONS) {
        setResult(Activity.RESULT_OK)
    }

    /** Saving the permission failed: the switch goes back. */
    override fun grantCoownerPermission(permission: BatchCoownerSettings.PERMISSIONS) {
        // Sets the switch to the opposite of its current state through setPermission, so the
        // revert doesn't call updatePermission again. For example, a failed grant turns the switch
        // back off.
        switches[permission]?.let { setPermission(permission, !it.isChecked) }
    }

    override fun showArchivedBatch(data: Int?, isForce: Int) {
        // The rows follow the value that is returned, not the action that was tapped.
        updateArchived(data.isYes())
        setResult(Activity.RESULT_OK)
    }

    override fun showError(message: String?) = onError(message)

    override fun onBatchUpdated() {
        // The only callback here that ends the screen, and it always sets PARAM_BATCH_DELETED to
        // true.
        setResult(Activity.RESULT_OK, Intent().putExtra("PARAM_BATCH_DELETED", true))
        finish()
    }

    /** The co-owner was removed (the presenter's message): the list reloads. */
    override fun showErrorMessage(message: String?) {
        showMessage(message)
        setResult(Activity.RESULT_OK)
        // The reload is skipped when there is no batch code.
        batch?.batchCode?.let { V1.fetchBatchSettings(it) }
    }

    companion object {
        /**
         * One request code serves every child screen started from here.
         */
        private const val REQUEST_CHANGE = 1301
    }
}
