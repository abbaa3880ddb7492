// Stand-in for the 100ms video SDK's role-change request (live.hms.video.sdk.models). The app only
// receives it and always forces role changes, so the in-process room never sends one.
package live.hms.video.sdk.models

class HMSRoleChangeRequest internal constructor()
