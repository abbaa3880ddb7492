/*
 * Lists recommended users with an optional checkbox per row and tracks which ones are chosen.
 * Choices live in selectedUsers, keyed by user id and kept apart from the list, so they can be
 * seeded through selectUsers. Each bind marks a listed user as selected when its id is in that
 * map. In selection mode, checkbox changes update both the user's flag and the map.
 */
package app.recommend2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.ViewUtils
import app.ui.binding.SignupItemBinding
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser

internal class RecommendUsersAdapter(
    private var context: Context,
    private var selectionMode: Boolean
) : RecyclerView.Adapter<RecommendUsersAdapter.UserViewHolder>() {
    private var users: ArrayList<RecommendUser>

    /**
     * Users without an id never enter this map.
     */
    private var selectedUsers: HashMap<Int,RecommendUser> = hashMapOf()

    init {
        this.users = ArrayList()
    }

    fun addUsers(clear: Boolean, data: ArrayList<RecommendUser>) {
        if (!clear)
            users.clear()
        users.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only fills the map and does not rebind; rows show the selection on their next bind.
     */
    fun selectUsers(selectedItems: ArrayList<RecommendUser>){
        for(selectedItem in selectedItems){
            selectedItem.getId()?.let {
                this.selectedUsers[it] = selectedItem
            }
        }
    }

    fun clearSelection() {
        // Both the map's values and the listed users are unflagged, because they may be separate
        // objects with the same id.
        selectedUsers.values.forEach { it.setIsSelected(false) }
        users.forEach { it.setIsSelected(false) }
        selectedUsers.clear()
        notifyDataSetChanged()
    }

    fun getSelectedUsers(): ArrayList<RecommendUser> {
        // Returns a new list, so callers can change it without touching the map; the user objects
        // inside are shared.
        return ArrayList(selectedUsers.values)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]

        holder.binding.apply {
            ivDots.visibility = View.GONE
            tvName.setText(user.getName())
            tvDate.setText(user.getJoinDate())
            tvNumber.setText(user.getMobile())

            ViewUtils.loadUserPlaceholder(imageViewUser,user.getImageUrl(), user.getName())

            this.rlBadge.visibility = if(user.isNew() == AppConstants.TriState.YES.value) View.VISIBLE else View.GONE

            if (selectionMode) cbSelect.visibility = View.VISIBLE
            else cbSelect.visibility = View.GONE

            // A tap anywhere on the row goes through the checkbox, so it reaches the same change
            // listener.
            this.root.setOnClickListener {
                this.cbSelect.performClick()
            }

            // Removing the listener first stops the recycled holder's previous listener from
            // firing when isChecked is set for this user.
            this.cbSelect.setOnCheckedChangeListener(null)
            user.getId()?.let {
                if(selectedUsers.containsKey(it))
                    user.setIsSelected(true)
            }
            this.cbSelect.isChecked = user.isSelected()
            this.cbSelect.setOnCheckedChangeListener { _, isChecked ->
                if (selectionMode){
                    user.setIsSelected(isChecked)
                    if (user.isSelected()) {
                        user.getId()?.let {
                            selectedUsers[it] = user
                        }
                    } else {
                        user.getId()?.let {
                            selectedUsers.remove(it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = SignupItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return UserViewHolder(binding)
    }

    internal class UserViewHolder(view: SignupItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        val binding: SignupItemBinding = view
    }
}
