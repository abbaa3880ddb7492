/*
 * Shows a full-width, untitled dialog listing the students given in the "param_list" argument,
 * followed by a footer row, and passes taps to the listeners given through setListeners. The
 * listeners are copied into the adapter only in onViewCreated, so setListeners has to be called
 * before the dialog is shown.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.callback.RetryCallback
import app.studentlist.StudentCallback
import app.ui.binding.SelectChildDialogBinding
import co.valmera.app.data.model.base.StudentBaseModel

class StudentListDialog : DialogFragment() {
    
    private var _binding: SelectChildDialogBinding? = null
    
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !!.
     */
    private val binding: SelectChildDialogBinding
        
        get() = _binding!!
    
    private var listener: StudentCallback? = null
    
    private var clickListener: RetryCallback? = null
    
    private var adapter: StudentListAdapter? = null
    
    fun setListeners(listener: StudentCallback?, clickListener: RetryCallback?) {
        this.listener = listener
        this.clickListener = clickListener
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelectChildDialogBinding.inflate(layoutInflater, container, false)
        // The no-title feature is requested before the view is returned, since a window feature
        // cannot be requested once content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }
    
    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, to stretch the dialog across the screen
        // width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = this.arguments?.getParcelableArrayList<StudentBaseModel>(
            "param_list"
        )
        binding.rvList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = StudentListAdapter(list, true).apply {
                // Listeners reach the adapter only if both are set; with either one null, neither
                // is passed and no tap does anything.
                if (listener != null && clickListener != null) {
                    setListeners(listener,clickListener)
                }
            }.also { this@StudentListDialog.adapter = it }
        }
    }
    
    companion object {
        
        private val TAG: String = StudentListDialog::class.java.simpleName
        
        /**
         * Used as the fragment tag by DrawerBaseActivity.showChildSelector.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
