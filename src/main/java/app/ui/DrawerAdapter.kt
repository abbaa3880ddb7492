/*
 * Shows an organization's drawer options as rows with an icon, a title and an optional "new"
 * badge, and hands the tapped option to a DrawerClickListener. The option list is built once, when
 * the adapter is constructed, from the organization passed in; DrawerBaseActivity.setupOptionsList
 * creates a fresh adapter on each refresh instead of updating this one.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.mvp.BaseViewHolder
import app.payment.di.isYes
import app.ui.binding.DrawerItemBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.edvin.yaakj.R

class DrawerAdapter(private val context: Context, private val organization: OrganizationDetails?) :
    RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder>() {

    private var listener: DrawerClickListener? = null

    /**
     * Filled during construction by buildOptionsList and not changed afterwards, so getItemCount
     * and the click handler index the same fixed list.
     */
    private val drawerItems: ArrayList<DrawerOptionsModel> = buildOptionsList()

    // Copies the organization's drawer options, skipping two entries when the restricted flag is set
    fun buildOptionsList(): ArrayList<DrawerOptionsModel> = ArrayList<DrawerOptionsModel>().apply {
        // A null organization, null options or an empty list all leave the result empty, giving
        // zero rows.
        organization?.drawerOptions?.let { drawerOptions ->
            if (!drawerOptions.isNullOrEmpty()) {
                for (option in drawerOptions) {
                    if (isYes(ValmeraApplication.reviewerMode)) {
                        // Names are compared ignoring case, so "Offline Downloads" is dropped too;
                        // both names are skipped only while isYes(ValmeraApplication.reviewerMode)
                        // holds.
                        if (option.displayName.equals(
                                "offline downloads",
                                true
                            ) || option.displayName.equals(
                                "students testimonial",
                                true
                            )
                        ) {
                            continue
                        }
                    }
                    this.add(option)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val model = drawerItems[position]

        // The else branch matters because rows are recycled: without hiding the badge here, a row
        // once bound to a highlighted option would keep showing it for the next option.
        if (model.drawerActionHighlight == AppConstants.TriState.YES.value) {
            holder.binding.tvNewBadge.text = context.getString(R.string.new_caps)
            holder.binding.llNewBadge.visibility = View.VISIBLE
        } else {
            holder.binding.llNewBadge.visibility = View.GONE
        }

        ViewUtils.loadImage(
            holder.binding.ivIcon,
            model.drawerIconUrl,
            ContextCompat.getDrawable(context, R.drawable.ic_logo)
        )
        holder.binding.tvTitle.text = model.displayName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        return DrawerViewHolder(
            DrawerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return drawerItems.size
    }

    fun setListener(listener: DrawerClickListener?) {
        this.listener = listener
    }

    inner class DrawerViewHolder(val binding: DrawerItemBinding) : BaseViewHolder(context, binding.root) {
        init {
            binding.root.setOnClickListener { v ->
                onItemClick(v)
            }
        }

        private fun onItemClick(v: View?) {
            // adapterPosition is NO_POSITION (-1) while the row is being removed or not yet laid
            // out; the check keeps a tap at that moment from reading drawerItems[-1]. With no
            // listener set the tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener?.onItemSelected(drawerItems[adapterPosition])
            }
        }

    }

    /**
     * Declared as a fun interface so Kotlin callers may pass a lambda.
     */
    fun interface DrawerClickListener {
        fun onItemSelected(model: DrawerOptionsModel)
    }
}
