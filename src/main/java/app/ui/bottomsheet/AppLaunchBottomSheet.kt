/*
 * Shows a bottom sheet whose restart button routes to the UTIL_APP_LAUNCH deeplink screen, and
 * tells the hosting context when the user cancels the sheet. The host is taken as a Listener in
 * onAttach, which runs before any cancel event can arrive.
 */
package app.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.constants.DeeplinkRouter
import app.ui.binding.WaitRestartBinding

class AppLaunchBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onSheetDismissed()
    }

    private lateinit var binding: WaitRestartBinding
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null when the host does not implement Listener, and
        // onCancel then notifies nobody.
        listener = context as? Listener
    }

    /**
     * Runs on a back press or an outside tap, not on a dismiss() from code.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WaitRestartBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.btRestart.setOnClickListener { openAppLaunchDeeplink(root, it) }

        return root
    }

    companion object {
        fun newInstance(deeplink: DeeplinkModel) = AppLaunchBottomSheet()

        private fun openAppLaunchDeeplink(root: ConstraintLayout, it: View?) {
            // A new model is built on each tap, and none of the sheet's own state goes into it.
            val model = DeeplinkModel().apply { screen = "UTIL_APP_LAUNCH" }

            DeeplinkRouter.routeDeeplink(root.context, model)
        }

    }

}
