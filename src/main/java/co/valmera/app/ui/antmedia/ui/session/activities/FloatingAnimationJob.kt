/*
 * Coroutine job that sets up the live-class overlay and then starts the floating text. When the
 * view model's live-stream flag passes isYes, it fills the caption and poll texts with user names
 * and shows the reactions and bottom bars. When the organization's watermark flag passes isYes, it
 * loads either the watermark URL or, lacking one, the faded profile image into the watermark view.
 * It ends by passing the frame container, the bottom bar and the activity's lifecycleScope to
 * LiveSessionUtils.startFloatingTextView.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import co.edvin.yaakj.R
import com.bumptech.glide.Glide
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.makeVisible
import kotlinx.coroutines.CoroutineScope
import app.livesession.LiveSessionUtils

class FloatingAnimationJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveSessionViewModel = activity.mLiveSessionViewModel
        val isLiveStreamEnabled = liveSessionViewModel.isLiveStreamEnabled()
        if (isLiveStreamEnabled.isYes()) {
            // getBinding may return null, so each view update below is skipped without error when
            // no binding exists.
            val binding = activity.getBinding()
            binding?.captionText?.text = activity.getUserName()

            val binding1 = activity.getBinding()
            binding1?.pollText?.text =
                activity.dataManager.loggedInUserName
                    ?: activity.dataManager.getDefaultUserName()

            val binding2 = activity.getBinding()
            binding2?.reactionsBar?.visibility = View.VISIBLE

            val binding3 = activity.getBinding()
            binding3?.bottomBar?.visibility = View.VISIBLE
        }

        val liveSessionViewModel1 = activity.mLiveSessionViewModel
        val organizationDetails = liveSessionViewModel1.getOrganizationDetailsOrNull()
        val isWatermarkImg = organizationDetails?.isWatermarkImg
        if (isWatermarkImg.isYes()) {
            val liveSessionViewModel2 = activity.mLiveSessionViewModel
            val organizationDetails1 = liveSessionViewModel2.getOrganizationDetailsOrNull()
            val watermarkUrl = organizationDetails1?.waterMarkUrl
            if (watermarkUrl.isNotEmpty()) {
                val binding = activity.getBinding()
                val imageView = binding?.watermarkImage
                if (imageView != null) {
                    // This branch loads the watermark without calling makeVisible, so the view
                    // keeps whatever visibility it already had.
                    Glide.with(activity).load(watermarkUrl).into(imageView)
                }
            } else {
                // No watermark URL: show a faded image in its place
                val binding = activity.getBinding()
                val imageView1 = binding?.watermarkImage
                if (imageView1 != null) {
                    imageView1.makeVisible()
                    // imageAlpha runs from 0 to 255, so 130 draws the image at about 51% opacity;
                    // the launcher icon shows until the profile image loads.
                    imageView1.imageAlpha = 130
                    Glide.with(activity)
                        .load(activity.dataManager.getProfileImageUrl())
                        .placeholder(R.mipmap.ic_launcher)
                        .into(imageView1)
                }
            }
        }

        val binding4 = activity.getBinding()
        val frameContainer = binding4?.frameContainer
        val binding5 = activity.getBinding()
        val bottomBar = binding5?.bottomBar
        // Both views can be null when the binding is null; they are passed on unchanged.
        LiveSessionUtils.startFloatingTextView(activity, frameContainer, bottomBar, activity.lifecycleScope)
    }
}
