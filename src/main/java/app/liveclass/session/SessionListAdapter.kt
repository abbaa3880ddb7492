/*
 * Shows a list of SessionListModel items in a RecyclerView, one ClassOverlapLiveClassBinding row
 * per item. onCreateViewHolder inflates the row, and onBindViewHolder passes the session at that
 * position to the holder, which copies its title, tutor name and session time into the row's text
 * views.
 */
package app.liveclass.session

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ClassOverlapLiveClassBinding
import co.valmera.app.data.model.liveClasses.SessionListModel

/**
 * The list is fixed at construction; no method here replaces it or notifies a change.
 */
class SessionListAdapter(private var sessions :List<SessionListModel>) : RecyclerView.Adapter<SessionListAdapter.SessionViewHolder>() {

    override fun getItemCount(): Int {
        return sessions.size
    }

    override fun onBindViewHolder(holder: SessionListAdapter.SessionViewHolder, position: Int) {
        holder.bind(sessions[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SessionListAdapter.SessionViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ClassOverlapLiveClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SessionViewHolder(binding)
    }

    inner class SessionViewHolder(val binding: ClassOverlapLiveClassBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(session : SessionListModel){
            with(binding){
                tvClassName.text = session.title
                tvClassTutorName.text = session.tutorName
                tvClassTimings.text = session.sessionTime
            }
        }
    }
}
