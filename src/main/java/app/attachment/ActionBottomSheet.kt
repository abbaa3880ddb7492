/*
 * Shows a bottom sheet with three upload choices and a close button, and reports the chosen action
 * to an optional listener. onCreateView inflates the binding and onViewCreated then attaches the
 * click handlers, so bindClickListeners needs the binding to be set first. Each choice dismisses
 * the sheet before it calls its listener method. With no listener set, a tap only dismisses the
 * sheet.
 */
package app.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UploadPaperSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionBottomSheet : BottomSheetDialogFragment() {

    var listener: ActionSheetListener? = null
    /**
     * lateinit: reading it before onCreateView has run throws.
     */
    private lateinit var binding: UploadPaperSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UploadPaperSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    fun bindClickListeners() {
        with(binding) {
            closeButton.setOnClickListener {
                this@ActionBottomSheet.dismiss()
            }
            takePictures.setOnClickListener {
                this@ActionBottomSheet.dismiss()
                // takePictures maps to onPrimaryAction, uploadPdfs to onSecondaryAction and
                // addImages to onTertiaryAction.
                listener?.onPrimaryAction()
            }
            uploadPdfs.setOnClickListener {
                this@ActionBottomSheet.dismiss()
                listener?.onSecondaryAction()
            }
            addImages.setOnClickListener {
                this@ActionBottomSheet.dismiss()
                listener?.onTertiaryAction()
            }
        }
    }

    interface ActionSheetListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onTertiaryAction()
    }

    companion object {
        fun create(): ActionBottomSheet {
            return ActionBottomSheet()
        }
    }
}
