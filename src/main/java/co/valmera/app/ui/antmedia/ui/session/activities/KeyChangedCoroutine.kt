/*
 * Suspending block that applies a leaderboard update from a JSON array. With data, it parses the
 * list with Gson. If the keyboard is open, it passes the list straight to the view model.
 * Otherwise it clears the leaderboard, shows the room fragment, resets the portrait layout if
 * needed, and then updates the view model. Without data it shows the secondary fragment in
 * portrait mode, if the room fragment is added. The progress indicator is shown at the start and
 * hidden only on the keyboard path and the null path.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.antmedia.LeaderboardData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import app.livesession.LiveSessionUtils

class KeyChangedCoroutine(
    private val request: JsonElement?,
    private val activity: HMSLiveClassActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (request != null) {
            activity.setProgressVisible(true)
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // LeaderboardData objects rather than generic maps.
            val leaderBoardList = Gson().fromJson<ArrayList<LeaderboardData>>(
                request, object : TypeToken<ArrayList<LeaderboardData>>() {}.type
            )
            // While the keyboard is open the list goes straight to the view model without
            // switching fragments, and the progress indicator is hidden.
            if (LiveSessionUtils.isKeyboardVisible(activity.window, activity)) {
                activity.mLiveSessionViewModel.updateLeaderboard(leaderBoardList)
                activity.setProgressVisible(false)
                return
            }
            activity.clearLeaderboard()
            activity.replaceFragment(activity.roomFragment)
            if (LiveSessionUtils.isPortraitMode(activity.resources)) {
                activity.resetPortraitLayout()
            }
            activity.mLiveSessionViewModel.updateLeaderboard(leaderBoardList)
        } else {
            if (activity.roomFragment.isAdded) {
                if (LiveSessionUtils.isPortraitMode(activity.resources)) {
                    activity.showFragment(activity.secondaryFragment)
                } else {
                    activity.roomFragment.activityComponent
                }
            }
            activity.setProgressVisible(false)
        }
    }
}
