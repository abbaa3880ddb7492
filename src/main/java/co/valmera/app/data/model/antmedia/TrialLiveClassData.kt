package co.valmera.app.data.model.antmedia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The session and course of a trial live class, handed to the home screen in an Intent.
 */
@Parcelize
class TrialLiveClassData(
    var sessionId: String = "",
    var courseId: String = ""
) : Parcelable
