/*
 * Shows a mixed list of folders and tests in a RecyclerView and picks a row layout from each
 * item's type string. The adapter keeps the MutableList it was given and changes it in place
 * through appendItems and clearItems, each followed by a full refresh. getItemViewType picks the
 * view type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands that holder
 * the item and the shared listener.
 */
package app.calvivik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StudyMaterialFreeTestBinding
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem

class TestFolderAdapter(
    private val testsFoldersList: MutableList<TestFolderListItem>,
    private val listener: TestFolderListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val FOLDER_TYPE = 0
        private const val TEST_TYPE = 1
    }

    override fun getItemCount(): Int {
        return testsFoldersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only a type exactly equal to "folder" gives FOLDER_TYPE, so null, "Folder" or any other
        // value is shown as a test.
        return when (testsFoldersList[position].type != "folder") {
            false -> FOLDER_TYPE
            true -> TEST_TYPE
        }
    }

    fun appendItems(items: ArrayList<TestFolderListItem>) {
        testsFoldersList.addAll(items)
        // Items are added at the end, yet the whole list is reported as changed, so every visible
        // row rebinds.
        notifyDataSetChanged()
    }

    fun clearItems() {
        testsFoldersList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TestFolderViewHolder -> holder.bind(testsFoldersList[position], listener)
            is FolderViewHolder -> holder.bind(testsFoldersList[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FOLDER_TYPE -> {
                FolderViewHolder(
                    StudyMaterialItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TEST_TYPE -> {
                TestFolderViewHolder(
                    StudyMaterialFreeTestBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // getItemViewType returns only the two constants, so this branch runs only for a
                // view type from elsewhere.
                throw Exception("Invalid ViewType")
            }
        }
    }

    /**
     * Row holders call these callbacks and settings on each bind, and a null getSearchQuery turns
     * off title highlighting in FolderViewHolder.
     */
    interface TestFolderListener {
        fun onItemClick(item: TestFolderListItem)
        fun onOpenItem(item: TestFolderListItem)
        fun onEditItem(item: TestFolderListItem)
        fun onMoveItem(item: TestFolderListItem)
        fun onHideItem(item: TestFolderListItem)
        fun onPublishItem(item: TestFolderListItem)
        fun onDuplicateItem(item: TestFolderListItem)
        fun onDeleteItem(item: TestFolderListItem)
        fun onShareItem(item: TestFolderListItem)
        fun getSearchQuery(): String?
        fun isOptionsVisible(): Boolean
        fun isDeleteVisible(): Boolean
        fun isShareable(): Boolean
    }
}
