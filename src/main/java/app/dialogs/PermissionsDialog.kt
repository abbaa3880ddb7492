/*
 * Shows a title and a scrolling list of permission explanations, with decline and accept controls
 * that report to an optional PermissionsListener before closing. onCreate binds the views by id,
 * hands the permission list to PermissionsAdapter and installs the click handlers.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.base.Permissions
import co.edvin.yaakj.R

/**
 * Used to Show Permission Info to User
 * @context : Context
 * @titleText : Information title
 * @permissions : Permission List
 * @listener : Listener
 * @cancelable : if cancellable
 */
class PermissionsDialog @JvmOverloads constructor(context: Context,
                        private val titleText: String = "",
                        private val permissions: ArrayList<Permissions>? = arrayListOf(),
                        private val listener: PermissionsListener? = null,
                        private val cancelable: Boolean = true
) : Dialog(context) {

    private var permissionsList: RecyclerView? = null
    private var titleView: TextView? = null
    private var dismissView: TextView? = null
    private var acceptButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionsList = findViewById(R.id.rv_permission)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // When cancelling is allowed, a back or outside tap closes the dialog without calling
        // either listener method.
        setCancelable(cancelable)
        titleView?.text = titleText
        // A vertical LinearLayoutManager stacks the rows, and the adapter reads the same list
        // instance that was passed to this dialog.
        permissionsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PermissionsAdapter(permissions)
        }
        // Each handler calls the listener first and then dismisses; with no listener set, the tap
        // only dismisses.
        dismissView?.setOnClickListener {
            listener?.onDecline()
            dismiss()
        }
        acceptButton?.setOnClickListener {
            listener?.onAccept()
            dismiss()
        }
    }


    interface PermissionsListener {
        fun onAccept()
        fun onDecline()
    }
}
