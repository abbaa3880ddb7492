/*
 * Keeps the loaded users and the picked ids in the activity and lets a private adapter draw them
 * as check boxes. Paging, search, filtering and deleting all go through the presenter. A new
 * filter, a new query and a finished delete each go through reload, which empties both collections
 * and starts again from the first page. The presenter hands each page to showUsers, which appends
 * it.
 */
package co.valmera.app.ui.tutor.deleteuser

import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.deleteuser.DeleteUserMvpPresenter
import app.di.deleteuser.DeleteUserMvpView
import app.ui.binding.DeleteUsersBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.user.DeleteUserApiModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * The institute's students and parents, a page at a time, searched by name or number and filtered
 * by role; the tutor ticks users and deletes them together, after confirming.
 */
class DeleteUserActivity : BaseActivity(), DeleteUserMvpView {

    @Inject
    lateinit var presenter: DeleteUserMvpPresenter<DeleteUserMvpView>

    private lateinit var binding: DeleteUsersBinding

    /**
     * All pages loaded so far, in load order; cleared only by reload.
     */
    private val users = ArrayList<UserBaseModel>()

    /**
     * Picked ids with no duplicates, in the order they were ticked, which is the order deleteUsers
     * receives.
     */
    private val picked = LinkedHashSet<Int>()

    /**
     * The chosen filter's label as shown in the dialog; this text is what loadUsers receives,
     * starting with the all-users label.
     */
    private var filter: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectDeleteUser(this)
        binding = DeleteUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        filter = getString(R.string.all_users)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvUsers.adapter = UsersAdapter()
        binding.rvUsers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Asks for the next page once the last loaded row is visible, and only while the
                // presenter has more and is not loading: with 20 users, row 19 coming into view
                // loads page two.
                if (presenter.canLoadMore() && !presenter.isLoading() && last >= users.size - 1) presenter.loadUsers(filter)
            }
        })
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A blank query is sent as null. Search runs only on submit, because returning
                // false on change leaves the view's default handling.
                presenter.setSearchQuery(query?.trim()?.ifEmpty { null })
                reload()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        binding.llFilters.setOnClickListener { pickFilter() }
        binding.llDeleteUsers.setOnClickListener { confirmDelete() }
        reload()
    }

    private fun reload() {
        // Both collections are emptied and the adapter is told before the page is reset, so no old
        // rows or picks carry into the new results.
        users.clear()
        picked.clear()
        binding.rvUsers.adapter?.notifyDataSetChanged()
        presenter.resetPage()
        presenter.loadUsers(filter)
    }

    private fun pickFilter() {
        val filters = arrayOf(getString(R.string.view_pager_batch_details_students), getString(R.string.parents_caps), getString(R.string.all_users))
        AlertDialog.Builder(this).setItems(filters) { _, which ->
            filter = filters[which]
            binding.tvFilter.text = filter
            reload()
        }.show()
    }

    private fun confirmDelete() {
        // With nothing picked, no dialog opens.
        if (picked.isEmpty()) return
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_confirmation)
            .setMessage(getString(R.string.delete_selected_users, picked.size))
            .setPositiveButton(R.string.delete) { _, _ -> presenter.deleteUsers(ArrayList(picked)) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showUsers(data: DeleteUserApiModel.DeleteUsersData) {
        // A page with no users list adds nothing but still refreshes the count and the empty text.
        data.users?.let { users.addAll(it) }
        binding.rvUsers.adapter?.notifyDataSetChanged()
        binding.tvCount.text = getString(R.string.users_count, users.size)
        binding.tvNoUsers.visibility = if (users.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * After a delete, everything is reloaded from the first page and the picks are cleared.
     */
    override fun onUsersDeleted() = reload()

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** One row a user: a box ticked when the user is picked for deleting, with the user's name. */
    private inner class UsersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CheckBox(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            val box = holder.itemView as CheckBox
            // The old listener goes before isChecked is set, so a row recycled for another user
            // does not add or remove the id of the user it showed before.
            box.setOnCheckedChangeListener(null)
            box.text = user.name
            box.isChecked = user.id in picked
            box.setOnCheckedChangeListener { _, checked -> if (checked) picked.add(user.id) else picked.remove(user.id) }
        }
    }
}
