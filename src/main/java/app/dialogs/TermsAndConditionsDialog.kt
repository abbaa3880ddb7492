/*
 * Shows terms and conditions in a non-cancelable DialogFragment with a header, a list built by
 * TermsAdapter and an accept button. onCreateView inflates the binding and then runs setupViews,
 * which merges the description into the list, attaches the adapter and enables accept once the
 * list cannot scroll further down. Accepting only calls TermsAcceptListener.onAccept, and closing
 * the dialog is left to the listener.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TermsDialogBinding
import co.valmera.app.data.model.login_signup_otp.TermsAndConditionsMeta
import co.edvin.yaakj.R

class TermsAndConditionsDialog(val termsData: TermsAndConditionsMeta, private val listener: TermsAcceptListener) : DialogFragment() {

    private lateinit var binding: TermsDialogBinding

    interface TermsAcceptListener {
        fun onAccept()
    }

    private fun onAcceptClicked(view: View?) {
        listener.onAccept()
    }

    private fun setupViews(){
        binding.rvTermsPointers.layoutManager = LinearLayoutManager(binding.rvTermsPointers.context)
        // The description is inserted at index 0 of termsData's own list, which TermsAdapter shows
        // as the header. If descriptionText is null, the first term takes that slot instead.
        termsData.descriptionText?.let{
            termsData.termsAndConditionsList?.add(0, it)
        }
        val adapter = TermsAdapter(termsData.termsAndConditionsList)
        binding.rvTermsPointers.adapter = adapter
        binding.rvTermsPointers.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Accepting is only possible once the list has been scrolled to the end
                if(!recyclerView.canScrollVertically(1)){
                    // Nothing here disables the button again once it is enabled.
                    binding.btnAccept.isEnabled = true
                }
            }
        })
        binding.tvHeader.text = termsData.headerText
        binding.btnAccept.setOnClickListener { onAcceptClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.AlertDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before setupViews, which reads every view through it.
        binding = TermsDialogBinding.inflate(layoutInflater)
        setupViews()
        return binding.root
    }

}
