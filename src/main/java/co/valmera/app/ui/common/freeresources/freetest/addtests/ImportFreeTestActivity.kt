/*
 * Each folder level is another instance of this screen, opened through nextLauncher, with the free
 * tests' parent folder id passed down unchanged. One LiveData feeds items, the DIY one or the free
 * one as isDiy decides. load empties items and the selection and asks again, and each successful
 * page is appended. The selected index is shared by the rows, which draw their radio from it, and
 * by the select button, which opens that item's timeline.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.freetest.ImportTestViewModel
import app.freetest.TestFolderViewHolder
import app.mvp.Status
import app.payment.di.isYes
import app.ui.binding.FolderTestItemBinding
import app.ui.binding.FragmentImportSelectionTestBinding
import app.ui.binding.ImportCalviVikBinding
import app.ui.binding.StudyMaterialFreeTestBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity

/**
 * Imports tests into the free tests; opened for a result, RESULT_OK when tests were added.
 * Lists the tutor's tests that may be shared (ImportTestViewModel; in a DIY organisation the tests
 * of its batches) in the folder PARAM_ID (the top one without it); a folder row opens its own list, and the test or folder picked goes on to its
 * timeline (ImportTestTimelineActivity), to be saved into the free tests' folder
 * PARAM_TEST_PARENT_FOLDER_ID.
 */
class ImportFreeTestActivity : BaseActivity() {

    private lateinit var binding: ImportCalviVikBinding
    private lateinit var listBinding: FragmentImportSelectionTestBinding
    private lateinit var viewModel: ImportTestViewModel
    private val items = ArrayList<TestFolderListItem>()
    /**
     * Index into items of the picked row; it is NO_POSITION, -1, when nothing is picked.
     */
    private var selected = RecyclerView.NO_POSITION

    /** A folder's list or the picked test's timeline; once either saved, so has this screen. */
    private val nextLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // An OK result climbs the whole chain: when the timeline saves, the folder screen
                // that opened it finishes OK, then the top screen does, and so on back to the
                // caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBaseHelper(this)
        binding = ImportCalviVikBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list layout is inflated straight into the container, and no fragment is involved.
        listBinding = FragmentImportSelectionTestBinding.inflate(layoutInflater, binding.fragmentContainer, true)
        viewModel = ViewModelProvider(this, vmFactory).get(ImportTestViewModel::class.java)
        binding.toolbar.title = intent.getStringExtra("PARAM_NAME") ?: getString(R.string.import_free_test)
        binding.toolbar.setNavigationOnClickListener { finish() }
        listBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        listBinding.recyclerView.adapter = adapter
        // getOrNull returns null for NO_POSITION or for an index past the end, so in those cases
        // the button does nothing.
        listBinding.btnSelectTest.setOnClickListener { items.getOrNull(selected)?.let { openTimeline(it) } }
        listBinding.searchView.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change stores the text and reloads from the first page, so every keystroke
                // refetches.
                viewModel.setSearchText(newText)
                load()
                return true
            }
        })
        (if (isDiy()) viewModel.getDiyTestFoldersLiveData() else viewModel.getFreeTestFoldersLiveData()).observe(this) {
            when (it.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Pages are appended because load has already emptied items; null data adds
                    // nothing.
                    items.addAll(it.data.orEmpty())
                    adapter.notifyDataSetChanged()
                }
                else -> dismissProgressDialog()
            }
        }
        // Without PARAM_ID the top folder is meant, and it is sent as an empty id.
        viewModel.folderId = intent.getStringExtra("PARAM_ID") ?: ""
        load()
    }

    /** The folder's first page again, with nothing picked. */
    private fun load() {
        items.clear()
        select(RecyclerView.NO_POSITION)
        if (isDiy()) viewModel.fetchDiyTests(true) else viewModel.fetchCalviVik(true)
    }

    /** A DIY organisation imports the tests of its batches (their batch-test mapping). */
    private fun isDiy() = viewModel.getOrganizationDetails()?.isDiyBatch.isYes()

    private fun select(position: Int) {
        selected = position
        // The view model holds whether anything is picked, and the button is enabled to match.
        viewModel.hasSelection = position != RecyclerView.NO_POSITION
        listBinding.btnSelectTest.isEnabled = viewModel.hasSelection
        // The whole list is redrawn so that the previously picked row's radio unchecks.
        adapter.notifyDataSetChanged()
    }

    private fun openFolder(item: TestFolderListItem) {
        // Opens this screen again for the folder, keeping the parent folder id for the eventual
        // save.
        nextLauncher.launch(
            Intent(this, ImportFreeTestActivity::class.java)
                .putExtra("PARAM_ID", item.id)
                .putExtra("PARAM_NAME", item.name)
                .putExtra("PARAM_TEST_PARENT_FOLDER_ID", intent.getStringExtra("PARAM_TEST_PARENT_FOLDER_ID"))
        )
    }

    private fun openTimeline(item: TestFolderListItem) {
        nextLauncher.launch(
            Intent(this, ImportTestTimelineActivity::class.java)
                .putExtra("param_test_folder_list_item", item)
                .putExtra("param_test_edit_type", false)
                .putExtra("PARAM_TEST_PARENT_FOLDER_ID", intent.getStringExtra("PARAM_TEST_PARENT_FOLDER_ID"))
        )
    }

    /** Folders (a radio to pick the whole folder, the row to open it) and tests (a radio to pick one). */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        // A type equal to folder, in any case, is view type 0; anything else is a test row, view
        // type 1.
        override fun getItemViewType(position: Int) = if (items[position].type.equals("folder", true)) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Folder rows use a bare holder and are bound through FolderTestItemBinding in
            // onBindViewHolder; test rows use TestFolderViewHolder, whose callback selects.
            return if (viewType == 0) object : RecyclerView.ViewHolder(
                FolderTestItemBinding.inflate(inflater, parent, false).root
            ) {} else TestFolderViewHolder(StudyMaterialFreeTestBinding.inflate(inflater, parent, false)) { select(it) }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if (holder is TestFolderViewHolder) {
                holder.bind(item, selected)
                return
            }
            val row = FolderTestItemBinding.bind(holder.itemView)
            row.tvFolderTitle.text = item.name
            // A null test count counts as 0, both for the plural choice and for the number shown.
            row.tvFolderCount.text = resources.getQuantityString(R.plurals.free_test_count, item.testCount ?: 0, item.testCount ?: 0)
            row.rbSelectTestFolder.isChecked = position == selected
            // The position is read at click time, because the row may have moved since it was
            // bound.
            row.rbSelectTestFolder.setOnClickListener { select(holder.absoluteAdapterPosition) }
            // Tapping the row opens the folder, while tapping its radio only picks it.
            row.root.setOnClickListener { openFolder(item) }
        }
    }
}
