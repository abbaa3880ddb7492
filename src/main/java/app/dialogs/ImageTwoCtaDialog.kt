/*
 * Shows a dialog with a title, an image, a description and two buttons, filled from an optional
 * model whose null fields leave the layout's defaults in place. onCreate inflates the layout
 * binding and then calls bindContent, which needs that binding to exist. Each button calls its
 * matching listener method, if a listener is set, and then dismisses the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import app.payment.di.visibilityOf
import app.ui.binding.CustomImageTwoCtaBinding
import co.valmera.app.data.model.CustomImageWithTwoCTADialogModel

class ImageTwoCtaDialog(
    context: Context,
    private val model: CustomImageWithTwoCTADialogModel?,
    private var listener: ClickListener?
) : Dialog(context) {

    private lateinit var binding: CustomImageTwoCtaBinding

    interface ClickListener {
        fun onCta1Click()
        fun onCta2Click()
    }

    private fun bindContent() {
        model?.apply {
            this.title?.let { binding.tvTitle.text = it }
            this.image?.let { binding.ivImage.setImageResource(it) }
            this.description?.let { binding.tvDescription.text = it }

            this.cta1?.ctaTitle?.let { binding.primaryCta.text = it }
            this.cta2?.ctaTitle?.let { binding.secondaryCta.text = it }

            this.cta1?.ctaTextColor?.let { binding.primaryCta.setTextColor(it) }
            this.cta2?.ctaTextColor?.let { binding.secondaryCta.setTextColor(it) }

            this.cta1?.ctaBackgroundColorDrawable?.let { binding.primaryCta.background = it }
            this.cta2?.ctaBackgroundColorDrawable?.let { binding.secondaryCta.background = it }

            // This runs after the drawable step, so a set background color replaces any drawable
            // set just above.
            this.cta1?.ctaBackgroundColor?.let { binding.primaryCta.setBackgroundColor(it) }
            this.cta2?.ctaBackgroundColor?.let { binding.secondaryCta.setBackgroundColor(it) }


            // A null ctaVisibility leaves that button's visibility as the layout sets it.
            this.cta2?.ctaVisibility?.apply { binding.secondaryCta.visibility = visibilityOf(this) }
            this.cta1?.ctaVisibility?.apply { binding.primaryCta.visibility = visibilityOf(this) }
        }

        // With a null listener, either button still closes the dialog.
        binding.primaryCta.setOnClickListener {
            listener?.onCta1Click()
            dismiss()
        }

        binding.secondaryCta.setOnClickListener {
            listener?.onCta2Click()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = CustomImageTwoCtaBinding.inflate(layoutInflater)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        bindContent()
    }
}
