/*
 * Shows a borderless dialog with a title and an optional Lottie animation inside a transparent
 * window; all content comes from constructor arguments and is bound once in onCreate.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.ui.binding.LottieDialogBinding

class AnimatedDialog(
    context: Context,
    @DrawableRes
    private val iconRes: Int,
    private val titleText: String,
    private val cancelable: Boolean,
    @RawRes
    private val animationRes: Int?
) : Dialog(context) {

    private lateinit var binding: LottieDialogBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LottieDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        binding.tvDialogTitle.text = titleText
        // When animationRes is null, no animation is set.
        animationRes?.let(binding.ivDialogLottie::setAnimation)
    }
}
