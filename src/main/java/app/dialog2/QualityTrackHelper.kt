/*
 * Builds the list of video quality choices for a player from the tracks that an ExoPlayer
 * DefaultTrackSelector has currently mapped. addTrackQualities walks each accepted renderer, group
 * and track. It derives an all-digit key from each track's display name, styles a label with
 * buildSpannableLabel, and appends a VideoQuality that carries the SelectionOverride for that
 * track. When two tracks share a key from 700 to 800, the stored entry is relabelled so that one
 * of the two is marked HQ. The caller's ArrayList is the shared state, and addAutoQuality finds
 * something only if an entry with the requested key is already in it.
 */
package app.dialog2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.DefaultTrackNameProvider

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.VideoQuality
import co.valmera.app.ui.common.offline.manager.OfflineDownloadUtils
import co.edvin.yaakj.R

import app.constants.AppLogger

import util.TestSorter

/**
 * Holds no state of its own; every method works only on its arguments and on application
 * resources.
 */
object QualityTrackHelper {

    /**
     * Appends a copy of the first entry whose bitrate string equals quality, keeping its label,
     * renderer index, override and type but showing the auto string, so the copy selects the same
     * track. If nothing matches, including when the list is empty, the list is left unchanged.
     * Calling it twice with the same quality appends two auto entries.
     */
    fun addAutoQuality(alVideoQuality: ArrayList<VideoQuality>, quality: String) {
        var foundIndex = -1
        for (index in alVideoQuality.indices) {
            // The comparison is exact text: "720" matches, but " 720" or "720p" does not, so
            // quality must be in the digits-only form that addTrackQualities stores as bitrate.
            if (quality == (alVideoQuality[index].bitrate)) {
                foundIndex = index
                break
            }
        }
        if (foundIndex >= 0) {
            val autoQuality = VideoQuality(
                alVideoQuality[foundIndex].trackLabel,
                alVideoQuality[foundIndex].rendererIndex,
                alVideoQuality[foundIndex].selectionOverride,
                alVideoQuality[foundIndex].type,
                SpannableStringBuilder(ValmeraApplication.context.getString(R.string.auto)),
                alVideoQuality[foundIndex].bitrate
            )
            // Inserting at size appends after every existing entry; the list is not re-sorted
            // here.
            alVideoQuality.add(alVideoQuality.size, autoQuality)
            AppLogger.log("@@LiveSessionViewModel", "Added Auto: addAutoQuality")
        }
    }

    /**
     * Wraps fullName so that the text from startLabel to the end is drawn at 0.8 times the size
     * and in the colorRed resource colour, leaving the prefix plain. For "720p HD" with startLabel
     * 5, only "HD" is styled. A startLabel equal to the length gives an empty styled range, and
     * one past the end makes setSpan throw.
     */
    fun buildSpannableLabel(
        context: Context,
        fullName: String,
        startLabel: Int
    ): Spannable {
        return SpannableString(fullName).apply {
            setSpan(RelativeSizeSpan(0.8f), startLabel, length, 0)
            setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorRed, null)),
                startLabel,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Appends one VideoQuality for each playable track whose name yields an all-digit key, then
     * passes the whole list to TestSorter.sort. The list is not cleared first, so a second call
     * with the same selector adds every track again. Before the selector has made a selection,
     * getCurrentMappedTrackInfo returns null and the method returns without adding or sorting.
     */
    fun addTrackQualities(
        context: Context,
        trackSelector: DefaultTrackSelector,
        alVideoQuality: ArrayList<VideoQuality>
    ) {
        // Any exception raised here is caught below: an index out of range while splitting an
        // unexpected track name, or a key too long for toInt. The scan then stops at that track,
        // entries already appended stay in the list, and the sort is skipped.
        try {
            val mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo()
            if (mappedTrackInfo != null) {
                for (trackRenderIndex in 0 until mappedTrackInfo.rendererCount) {
                    // Renderers for which isRendererSupported returns false are skipped together
                    // with all their tracks.
                    if (OfflineDownloadUtils.isRendererSupported(
                            mappedTrackInfo,
                            trackRenderIndex
                        )
                    ) {
                        // Stored on every entry from this renderer along with its index, because
                        // the SelectionOverride names only a group and a track, not a renderer.
                        val type = mappedTrackInfo.getRendererType(trackRenderIndex)
                        val trackGroupArray = mappedTrackInfo.getTrackGroups(trackRenderIndex)

                        for (groupArrayIndex in 0 until trackGroupArray.length) {
                            for (trackIndex in 0 until trackGroupArray[groupArrayIndex].length) {
                                // 4 means the renderer fully handles the track's format
                                val isTrackSupported =
                                    mappedTrackInfo.getTrackSupport(
                                        trackRenderIndex,
                                        groupArrayIndex,
                                        trackIndex
                                    ) == 4
                                if (isTrackSupported) {
                                    // The group and track indices are relative to this renderer's
                                    // TrackGroupArray, so the override means something only
                                    // together with trackRenderIndex.
                                    val dVideoQuality = DefaultTrackSelector.SelectionOverride(
                                        groupArrayIndex,
                                        trackIndex
                                    )
                                    // With English resources, a video track with a size and a
                                    // bitrate is named like "1280 × 720, 2.50 Mbps"; the parsing
                                    // below relies on the × and the comma.
                                    val trackName =
                                        DefaultTrackNameProvider(context.resources)
                                            .getTrackName(
                                                trackGroupArray[groupArrayIndex].getFormat(
                                                    trackIndex
                                                )
                                            )
                                    // On a match, break leaves the track loop, so this track and
                                    // the rest of its group are skipped without log lines, and the
                                    // scan resumes with the next group.
                                    if (trackName == "Unknown") {
                                        break
                                    }
                                    // Exactly two comma parts means the resolution-plus-bitrate
                                    // form; the second part is reused below for the HQ comparison.
                                    val splitTrack = trackName.split(",")
                                        .toTypedArray()

                                    val bitratePos: String
                                    // For "1280 × 720, 2.50 Mbps", the first part splits on × into
                                    // "1280 " and " 720", and removing the spaces leaves the key
                                    // "720". A two-part name whose first part lacks × throws here
                                    // and ends the scan.
                                    if (splitTrack.size == 2) {
                                        bitratePos = splitTrack[0].split("×".toRegex())
                                            .toTypedArray()[1].replace(" ".toRegex(), "")
                                    } else if (trackName.contains("×")) {
                                        bitratePos = trackName.split("×".toRegex())
                                            .toTypedArray()[1].replace(" ".toRegex(), "")
                                    } else {
                                        // A name with neither form is kept whole minus its spaces,
                                        // so "2.50 Mbps" becomes "2.50Mbps", which the digit check
                                        // below rejects.
                                        bitratePos = trackName.replace(" ".toRegex(), "")
                                    }

                                    // Only all-digit keys become entries; any other key falls
                                    // through to the log line.
                                    if (bitratePos.isNotEmpty() && bitratePos.matches(
                                            "[0-9]+".toRegex()
                                        )
                                    ) {
                                        // Finds the first entry already in the list with the same
                                        // key, or leaves -1 if there is none.
                                        var position = -1
                                        for (index in alVideoQuality.indices) {
                                            if (bitratePos == alVideoQuality[index].bitrate) {
                                                position = index
                                                break
                                            }
                                        }
                                        // The digit check rules out format errors, but a key
                                        // longer than an Int allows still throws and ends the
                                        // scan.
                                        val bitrate = bitratePos.toInt()
                                        var formattedTrack: SpannableStringBuilder
                                        // Keys from 700 to 800 get an "HD" tag and keys from 1000
                                        // to 1100 an "FHD" tag; every other key is shown as its
                                        // bare digits.
                                        if (bitrate in 700..800) {
                                            val fullName = "$bitratePos" + "p "

                                            // startLabel is the index just after "<key>p ", for
                                            // example 5 for "720p ", so the spans cover only the
                                            // tag.
                                            val startLabel = fullName.length
                                            if (position != -1) {
                                                // Takes the digits of the stored entry's bitrate
                                                // part, so " 2.50 Mbps" gives "250". A stored label
                                                // without a comma throws and ends the scan, as does
                                                // a current name that is not in the two-part form.
                                                val one = alVideoQuality[position].trackLabel!!
                                                    .split(",").toTypedArray()[1].toCharArray()
                                                val builder1 = StringBuilder()
                                                for (c in one) {
                                                    if (Character.isDigit(c)) {
                                                        builder1.append(c)
                                                    }
                                                }
                                                val first = builder1.toString()
                                                val two = splitTrack[1].toCharArray()
                                                val builder2 = StringBuilder()
                                                for (c in two) {
                                                    if (Character.isDigit(c)) {
                                                        builder2.append(c)
                                                    }
                                                }

                                                val second = builder2.toString()
                                                // compareTo on strings orders character by
                                                // character, so "250" > "120", and also "90" > "120"
                                                // because '9' > '1'.
                                                val compared = first.compareTo(second)
                                                // If the stored track's digits are greater, the
                                                // stored entry gains "HQ" and the new track is plain
                                                // HD. Otherwise, ties included, the new track is
                                                // tagged "HD HQ" and the stored one is reset to
                                                // "<key>p HD".
                                                if (compared > 0) {
                                                    val fullNameWithLabel = "${fullName}HD"
                                                    // Appends to whatever text the stored label already
                                                    // has, so "720p HD" becomes "720p HD HQ"; with
                                                    // startLabel 5, the span then covers "HD HQ".
                                                    val sbHDHQPostMiddle =
                                                        "${alVideoQuality[position].videoBitrate} HQ"
                                                    alVideoQuality[position].videoBitrate =
                                                        SpannableStringBuilder(
                                                            buildSpannableLabel(
                                                                context,
                                                                sbHDHQPostMiddle,
                                                                startLabel
                                                            )
                                                        )
                                                    val fullNameWithLabelSpn = buildSpannableLabel(
                                                        context,
                                                        fullNameWithLabel,
                                                        startLabel
                                                    )
                                                    formattedTrack =
                                                        SpannableStringBuilder(fullNameWithLabelSpn)
                                                } else {
                                                    // The new track takes the HQ tag, and its span from
                                                    // startLabel covers "HD HQ".
                                                    val fullNameWithLabel = "${fullName}HD HQ"
                                                    // The stored entry has the same number, so it shares
                                                    // the "<n>p " prefix and the span at startLabel
                                                    // covers only "HD".
                                                    val sbHDHQPostMiddle = "${fullName}HD"
                                                    alVideoQuality[position].videoBitrate =
                                                        SpannableStringBuilder(
                                                            buildSpannableLabel(
                                                                context,
                                                                sbHDHQPostMiddle,
                                                                startLabel
                                                            )
                                                        )
                                                    val fullNameWithLabelSpn = buildSpannableLabel(
                                                        context,
                                                        fullNameWithLabel,
                                                        startLabel
                                                    )
                                                    formattedTrack =
                                                        SpannableStringBuilder(fullNameWithLabelSpn)
                                                }
                                            } else {
                                                // This is the first entry with this key, so it is
                                                // tagged HD only; a later track with the same key
                                                // may change that.
                                                val fullNameWithLabel = "${fullName}HD"
                                                val fullNameWithLabelSpn = buildSpannableLabel(
                                                    context,
                                                    fullNameWithLabel,
                                                    startLabel
                                                )
                                                formattedTrack =
                                                    SpannableStringBuilder(fullNameWithLabelSpn)
                                            }
                                        } else if (bitratePos.toInt() in 1000..1100) {
                                            val fullName = "$bitratePos" + "p "
                                            val startLabel = fullName.length
                                            val fullNameWithLabel = "${fullName}FHD"
                                            val fullNameWithLabelSpn = buildSpannableLabel(
                                                context,
                                                fullNameWithLabel,
                                                startLabel
                                            )
                                            formattedTrack =
                                                SpannableStringBuilder(fullNameWithLabelSpn)
                                        } else {
                                            // Outside both ranges, for example "480", the label is
                                            // the plain key without "p" and without spans.
                                            formattedTrack = SpannableStringBuilder(bitratePos)
                                        }
                                        // Appended even when an entry with the same key exists.
                                        // trackName is kept whole as the label that the HQ
                                        // comparison splits on its comma.
                                        alVideoQuality.add(
                                            VideoQuality(
                                                trackName,
                                                trackRenderIndex,
                                                dVideoQuality,
                                                type,
                                                formattedTrack,
                                                bitratePos
                                            )
                                        )
                                    }
                                }
                                // Logged for every examined track that did not hit the Unknown
                                // break, supported or not; the message gives the group index.
                                val message = "TrackSelection: track item $groupArrayIndex: isTrackSupported: $isTrackSupported"
                                AppLogger.d("@@LiveSessionViewModel", message)
                            }
                        }
                    }
                }
                // Runs only if the whole scan finished without an exception; TestSorter decides
                // the final order.
                TestSorter.sort(alVideoQuality)
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so the caller gets no signal and may be left with
            // a partial list.
            e.printStackTrace()
        }
    }
}
