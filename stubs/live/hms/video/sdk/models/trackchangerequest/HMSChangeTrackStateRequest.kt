// Stand-in for the 100ms video SDK's track-state request
// (live.hms.video.sdk.models.trackchangerequest). The app only receives it; the in-process room
// never sends one, as the app asks no peer to change a track.
package live.hms.video.sdk.models.trackchangerequest

class HMSChangeTrackStateRequest internal constructor()
