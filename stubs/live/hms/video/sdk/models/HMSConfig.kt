// Stand-in for the 100ms video SDK's join settings (live.hms.video.sdk.models.HMSConfig).
package live.hms.video.sdk.models

class HMSConfig(
    val userName: String,
    val authtoken: String,
    val metadata: String = ""
)
