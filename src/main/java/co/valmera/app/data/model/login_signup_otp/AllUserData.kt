package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.CaretakerPermissionsModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.acceptance.PermissionAcceptance
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.signups.CountryResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and has no default, so each must be passed when built in code, while a
 * parser may leave any of them null when the key is missing.
 */
data class AllUserData(
        @c_2("user")
        val user: UserBaseModel?,
        @c_2("userSettings")
        val userSettings: UserLoginDetails.UserSettings?,
        @c_2("tutorId")
        val tutorID: Int?,
        @c_2("experience")
        val experience: Int?,
        @c_2("qualification")
        val qualification: String?,
        @c_2("premiumStatus")
        val premiumStatus: Int?,
        @c_2("premiumExpiry")
        val premiumExpiry: Long?,
        @c_2("upgradeToPro")
        val upgradeToPro: UpgradeToProModel?,
        @c_2("premiumType")
        val premiumType: String?,
        @c_2("isCaretaker")
        val isCaretaker: Int?,
        @c_2("userCreatedDate")
        val userCreatedDate: String?,
        @c_2("caretakerPermissions")
        var caretakerPermissions: CaretakerPermissionsModel?,
        @c_2("studentId")
        val studentID: Int?,
        @c_2("course")
        val course: String?,
        @c_2("institution")
        val institution: String?,
        @c_2("parents")
        val parents: ArrayList<UserBaseModel>?,
        @c_2("parentId")
        val parentID: Int?,
        @c_2("children")
        val children: ArrayList<StudentBaseModel>?,
        @c_2("acceptance")
        val permissionAcceptance: PermissionAcceptance?,
        @c_2("guestId")
        val guestID: Int?,
        @c_2("token")
        var token: String?,
        @c_2("refreshToken")
        var refreshToken: String?,
        @c_2("tokenExpiryTime")
        var tokenExpiryTime: String?,
        @c_2("notificationCount")
        var notificationCount: Int?,
        @c_2("countryList")
        var countryList: ArrayList<CountryResponse>?,
        @c_2("appLaunchDeepLink")
        val appLaunchDeepLink: DeeplinkModel?,
)
