/*
 * Shows a list of contacts with errors in a RecyclerView, one ItemStudentError row per entry. Rows
 * are inflated through the binding in onCreateViewHolder and filled by position in
 * onBindViewHolder; the adapter keeps a reference to the list it was given, so the owner must
 * notify it after changing that list.
 */
package contacterror

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewUtils
import app.ui.binding.ItemStudentError
import co.valmera.app.data.model.student.ContactErrorModel

class ContactErrorAdapter(private val contacts: ArrayList<ContactErrorModel>) : RecyclerView.Adapter<ContactErrorAdapter.ContactErrorViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactErrorViewHolder {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      return  ContactErrorViewHolder(
            ItemStudentError.inflate(
                LayoutInflater.from(parent.context)
                ,parent, false))
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: ContactErrorViewHolder, position: Int) {
        holder.binding.userName.text=contacts[position].name
        // No image source is given; the avatar argument is built from the contact name with a
        // fixed color.
        ViewUtils.loadImageDefaultCache(holder.binding.avatar, null,
            ViewUtils.createAvatarWithColor(contacts[position].name, "#977FF5"))
        holder.binding.userType.text=contacts[position].text
    }

    inner class ContactErrorViewHolder(val binding:ItemStudentError):
        RecyclerView.ViewHolder(binding.root) {

    }
}
