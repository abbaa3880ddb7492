/*
 * Builds a popup listing video quality rows and applies the chosen one to an ExoPlayer track
 * selector. setupView must run first: it stores the track selector, creates popupWindow, inflates
 * one row per quality, highlights the row matching the starting quality and applies that quality
 * at once. A tap on a row goes through onBitrateClicked. It moves the highlight from the
 * remembered previous row to the tapped row, stores the row's text in selectedBitrate and passes
 * the quality to setVideoQuality. setVideoQuality sets or clears the renderer's selection override
 * and reports the quality text through callback.
 */
package app.bitrate

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.payment.di.makeVisible
import co.valmera.app.data.model.antmedia.VideoQuality
import co.edvin.yaakj.R

class BitratePopupWindow(
    private val lastSelectedQuality: String?,
    private val callback: (Boolean, String) -> Unit
) {

    /**
     * Created in setupView; showing or dismissing it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupWindow: PopupWindow
    private val logTag: String = "BitratePopupWindow"
    /**
     * Assigned in setupView; a call to setVideoQuality before then throws on this read.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Text of the last tapped row; starts empty and is only set by a tap, so the first tap on a
     * row with non-empty text always takes the change branch.
     */
    private var selectedBitrate: String = ""
    private lateinit var previousLinearLayout: View

    fun setupView(
        activity: Activity,
        trackSelector: DefaultTrackSelector,
        alVideoQuality: ArrayList<VideoQuality>,
    ) {
        Log.i(logTag, "setupView: lastSelectedQuality: $lastSelectedQuality")
        this.trackSelector = trackSelector
        val inflatedView = View.inflate(activity, R.layout.bitrate_popup_menu, null)
        popupWindow = PopupWindow(inflatedView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)

        var applicableQuality: VideoQuality? = null

        // Find different qualities
        val bitrateLowEnd = alVideoQuality.find { it.videoBitrate.toString() == "360" }
        val bitrateAuto = alVideoQuality.find { it.videoBitrate.toString() == "Auto" }
        val lastSelected = alVideoQuality.find { it.videoBitrate.toString() == lastSelectedQuality }

        // Selecting applicable quality
        if (lastSelectedQuality.isNullOrEmpty()) {
            applicableQuality = bitrateLowEnd ?: bitrateAuto
        } else {
            applicableQuality = lastSelected ?: bitrateAuto
        }

        Log.i(logTag, "setupView: applicableQuality: ${applicableQuality?.videoBitrate}")


        for (bitrate in alVideoQuality) {
            val childView = View.inflate(activity, R.layout.custom_bitrate_view, null)
            val bitrateEntry =
                childView.findViewById<LinearLayout>(R.id.llIndividualBitrateParent)
            val tvBitrate = bitrateEntry.findViewById<TextView>(R.id.tvBitrate)
            Log.i(logTag, "setupView: vBR: ${bitrate.videoBitrate}; br: ${bitrate.bitrate}")
            val bitrateValue = bitrate.videoBitrate
            tvBitrate.text = bitrateValue

            // Rows are matched by their displayed text, so every entry whose videoBitrate text
            // equals the chosen one is highlighted and applied.
            if (tvBitrate.text.toString() == applicableQuality?.videoBitrate.toString()) {
                Log.i(logTag, "setupView: bitrate matched for: ${applicableQuality?.videoBitrate}")
                makeVisible(bitrateEntry.findViewById(R.id.ivTickMark))
                bitrateEntry.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(
                    activity.resources.getColor(R.color.color_00ADE7), PorterDuff.Mode.MULTIPLY
                )
                bitrateEntry.findViewById<TextView>(R.id.tvBitrate).setTextColor(
                    activity.resources.getColor(R.color.color_00ADE7)
                )
                bitrateEntry.setBackgroundColor(
                    activity.resources.getColor(com.otpless.R.color.white, null)
                )

                // previousLinearLayout is only set here; if no entry matches, a later tap finds
                // it unassigned and skips resetting a previous entry.
                previousLinearLayout = bitrateEntry
                // Applies the starting quality to the player while the popup is still being built,
                // before any tap.
                setVideoQuality(applicableQuality)
            }

            // Each listener captures its own VideoQuality, so a tap applies that row's entry.
            bitrateEntry.setOnClickListener {
                onBitrateClicked(this@BitratePopupWindow, activity, bitrate, it)
            }

            inflatedView.findViewById<LinearLayout>(R.id.llDynamicBitrateParent).addView(childView)
        }

        popupWindow.isOutsideTouchable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    }

    fun setVideoQuality(quality: VideoQuality?) {
        Log.i(logTag, "setVideoQuality: quality: ${quality?.videoBitrate}")
        // A null quality changes neither the player nor the callback.
        quality ?: return

        val parameters = trackSelector.parameters
        val parametersBuilder = parameters.buildUpon()
        // Null until the player has mapped its tracks; in that case the let block below is
        // skipped, so nothing is applied and callback is not invoked.
        val mappingTrackSelector = trackSelector.currentMappedTrackInfo
        parametersBuilder.clearSelectionOverrides(quality.rendererIndex).setRendererDisabled(
            quality.rendererIndex, false
        )
        mappingTrackSelector?.let {
            it.getTrackGroups(quality.rendererIndex)?.let { trackGroups ->
                parametersBuilder.setSelectionOverride(
                    quality.rendererIndex, trackGroups, quality.selectionOverride
                )
                // A null override clears any fixed choice for this renderer's groups, leaving
                // track selection to the selector; a non-null override pins the track it names.
                if (quality.selectionOverride == null) {
                    // Reports the quality text, or an empty string when videoBitrate is null,
                    // before the parameters change.
                    callback(true, quality.videoBitrate?.toString() ?: "")
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().clearSelectionOverride(
                            quality.rendererIndex,
                            trackGroups
                        )
                    )
                } else {
                    callback(true, quality.videoBitrate?.toString() ?: "")

                    val selectionParameters = trackSelector.buildUponParameters().setSelectionOverride(
                        quality.rendererIndex, trackGroups, quality.selectionOverride
                    )
                    trackSelector.setParameters(selectionParameters)
                }
            }
        }
    }

    private fun onBitrateClicked(
        bitratePopupWindow: BitratePopupWindow,
        activity: Activity,
        videoQuality: VideoQuality,
        view: View
    ) {
        val newBitrate = view.findViewById<TextView>(R.id.tvBitrate).text.toString()

        // A tap on the row whose text is already selected only closes the popup and reapplies
        // nothing.
        if (bitratePopupWindow.selectedBitrate != newBitrate) {
            // Uninitialized when no row matched during setupView and no row has been tapped yet;
            // then there is no earlier row to reset.
            if (bitratePopupWindow::previousLinearLayout.isInitialized) {
                bitratePopupWindow.previousLinearLayout.setBackgroundColor(
                    activity.resources.getColor(
                        com.otpless.R.color.white,
                        null
                    )
                )

                bitratePopupWindow.previousLinearLayout.findViewById<ImageView>(R.id.ivTickMark).visibility =
                    View.INVISIBLE

                bitratePopupWindow.previousLinearLayout.findViewById<TextView>(R.id.tvBitrate)
                    .setTextColor(activity.resources.getColor(R.color.color_7D8592))
            }

            view.findViewById<TextView>(R.id.tvBitrate)
                .setTextColor(activity.resources.getColor(R.color.color_7D8592))

            view.setBackgroundColor(activity.resources.getColor(com.otpless.R.color.white, null))

            view.findViewById<ImageView>(R.id.ivTickMark).visibility = View.VISIBLE

            view.findViewById<ImageView>(R.id.ivTickMark).setColorFilter(
                activity.resources.getColor(R.color.color_00ADE7), PorterDuff.Mode.MULTIPLY
            )

            view.findViewById<TextView>(R.id.tvBitrate).setTextColor(
                activity.resources.getColor(R.color.color_00ADE7)
            )

            // Remembering the row lets the next tap on a different row reset its colors and tick.
            bitratePopupWindow.previousLinearLayout = view
            bitratePopupWindow.selectedBitrate = newBitrate
            bitratePopupWindow.setVideoQuality(videoQuality)
            bitratePopupWindow.popupWindow.dismiss()
        } else {
            // same bitrate, only close the popup
            bitratePopupWindow.popupWindow.dismiss()
        }
    }
}
