// Stand-in for the 100ms video SDK's role (live.hms.video.sdk.models.role.HMSRole): a named role
// of the in-process room.
package live.hms.video.sdk.models.role

class HMSRole internal constructor(val name: String) {
    override fun toString() = "HMSRole($name)"
}
