package co.valmera.app.data.model.leaderboard

import android.graphics.Bitmap

/**
 * An image and text to share on WhatsApp.
 */
data class WhatsElmeRaContent(
    val bitmap: Bitmap?,
    val shareText: String?
)
