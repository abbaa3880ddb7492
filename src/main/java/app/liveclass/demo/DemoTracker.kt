/*
 * Sends live-class demo analytics events through WebEngageEvents. Each track method first checks
 * the purchase and demo flags. It then builds a map with the session and course ids and adds an
 * event-specific value from one of the nested enums, plus the time left where given. The map is
 * posted under a fixed event name. The enums hold the lowercase strings sent as values.
 */
package app.liveclass.demo

import analytics2.WebEngageEvents
import android.content.Context
import java.util.HashMap

class DemoTracker(val context: Context, val sessionId: String, val courseId: String,
                  val isPurchased: Boolean, val isDemo: Boolean) {

    fun trackFeatureClicked(featureClicked: DemoFeature, timeLeft: String){
        // Either condition ends the call, so events go out only for an unpurchased demo.
        if(isPurchased || !isDemo) return

        val map: HashMap<String, Any?> = hashMapOf()
        map["sessionid"] = sessionId
        map["courseid"] = courseId
        map["feature_tried"] = featureClicked.functionality
        map["timeleft"] = timeLeft
        WebEngageEvents.trackEvent("live_class_demo_feature_clicked", map, context)
    }

    fun trackModalActivity(demoPurchaseModelActivity: DemoActivity, timeLeft: String){
        if(isPurchased || !isDemo) return

        val map: HashMap<String, Any?> = hashMapOf()
        map["sessionid"] = sessionId
        map["courseid"] = courseId
        map["activity"] = demoPurchaseModelActivity.activity
        map["timeleft"] = timeLeft
        WebEngageEvents.trackEvent("live_class_demo_modal_activity", map, context)
    }

    fun trackPurchaseModalOpen(demoPurchaseModelEntrypoint: DemoEntrypoint, timeLeft: String){
        if(isPurchased || !isDemo) return

        val map: HashMap<String, Any?> = hashMapOf()
        map["sessionid"] = sessionId
        map["courseid"] = courseId
        map["entrypoint"] = demoPurchaseModelEntrypoint.source
        map["timeleft"] = timeLeft
        WebEngageEvents.trackEvent("live_class_demo_purchase_modal_open", map, context)
    }

    /**
     * Unlike the other methods, this carries no time left and no enum value, only the two ids.
     */
    fun trackDemoJoined(){
        if(isPurchased || !isDemo) return

        val map: HashMap<String, Any?> = hashMapOf()
        map["sessionid"] = sessionId
        map["courseid"] = courseId
        WebEngageEvents.trackEvent("live_class_demo_joined", map, context)
    }

    enum class DemoFeature(val functionality: String){
        HANDRAISE("handraise"),
        CHAT("chat"),
        POLL("poll"),
        SEEKBAR("seekbar"),
        SHARE("share"),
        FULLSCREEN("fullscreen"),
        QUALITY("quality")
    }

    /**
     * HANDRAISE, CHAT and POLL repeat DemoFeature names, but here they are sent as the purchase
     * modal's entrypoint.
     */
    enum class DemoEntrypoint(val source: String){
        MANUAL_CLICK("manualclick"),
        HANDRAISE("handraise"),
        CHAT("chat"),
        POLL("poll"),
        TIMES_UP("timesup")
    }

    enum class DemoActivity(val activity: String){
        BUY_NOW("buynow"),
        VIEW_COUPON("viewcoupon"),
        OPEN_COURSE("opencourse"),
        CLOSE("close")
    }

    companion object
}
