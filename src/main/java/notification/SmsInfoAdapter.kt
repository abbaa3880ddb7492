/*
 * Shows a fixed list of strings in a RecyclerView, one text row per entry, inflating item_sms_info
 * for each holder and setting the string at that position on its info_tv view.
 */
package notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.edvin.yaakj.R

/**
 * The list is read as given; nothing in this class changes it after construction.
 */
class SmsInfoAdapter(private val infoList: List<String>): RecyclerView.Adapter<SmsInfoAdapter.InfoViewHolder>() {

    inner class InfoViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val infoText: AppCompatTextView = view.findViewById(R.id.info_tv)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.infoText.text = infoList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sms_info, parent, false)
        return InfoViewHolder(view)
    }
}
