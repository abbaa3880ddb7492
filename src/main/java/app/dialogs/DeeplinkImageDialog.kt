/*
 * Shows an image dialog built from a deeplink model: paramOne supplies the image, and paramTwo is
 * unpacked into a second model that becomes the navigation target. Tapping the image routes to
 * that target and closes the dialog, while the close icon only closes it.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.edvin.yaakj.R

class DeeplinkImageDialog(context: Context, private var deeplinkModel: DeeplinkModel?) : Dialog(context) {

    private var imageView: ImageView? = null
    private var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        imageView = findViewById(R.id.iv_dialog)
        closeView = findViewById(R.id.iv_close)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        ViewUtils.loadImageWithFallback(imageView, deeplinkModel?.paramOne, R.drawable.image_placeholder)
        // With cancelling off, back and outside taps do nothing, so the two click listeners below
        // are the only ways to close it.
        setCancelable(false)
        val intentDeeplinkModel = DeeplinkModel()
        // paramTwo carries the target as comma-separated screen, paramOne and paramTwo
        deeplinkModel?.paramTwo?.split(",")?.apply {
            // For "HOME,42" the split gives two parts, so screen becomes "HOME" and paramOne "42".
            // Four or more parts match no branch and leave the target at its defaults, and a null
            // paramTwo skips the block.
            when(size) {
                1 -> {
                    intentDeeplinkModel.screen = this[0]
                }
                2-> {
                    intentDeeplinkModel.screen = this[0]
                    intentDeeplinkModel.paramOne = this[1]
                }
                3-> {
                    intentDeeplinkModel.screen = this[0]
                    intentDeeplinkModel.paramOne = this[1]
                    intentDeeplinkModel.paramTwo = this[2]
                }
            }
        }

        imageView?.setOnClickListener {
            // This reads the incoming model's screen, not the parsed target's; for
            // SCREEN_HELP_CHAT no activity starts, but the dialog still closes.
            if (deeplinkModel?.screen != "SCREEN_HELP_CHAT") {
                context.startActivity(DeeplinkRouter.buildIntent(context, intentDeeplinkModel))
            }
            dismiss()
        }
        closeView?.setOnClickListener {
            dismiss()
        }
    }

}
