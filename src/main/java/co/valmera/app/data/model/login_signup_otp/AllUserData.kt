/*
 * Gson model of the full signed-in user payload. It carries profile and settings; tutor, student,
 * parent, caretaker and guest identifiers; premium status and expiry; session and refresh tokens;
 * notification count; country list; and a launch deeplink. Every property is nullable, so any part
 * of the payload may be absent.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.CaretakerPermissionsModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.acceptance.PermissionAcceptance
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.signups.CountryResponse
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor; Gson then creates the object
 * without running the constructor, and any key absent from the JSON stays null. As a data class,
 * equals, hashCode and copy cover every property, tokens included. token, refreshToken,
 * tokenExpiryTime, notificationCount, countryList and caretakerPermissions are var and can be
 * reassigned after parsing, while the other properties stay as parsed.
 */
data class AllUserData(
        @SerializedName("user")
        val user: UserBaseModel?,
        @SerializedName("userSettings")
        val userSettings: UserLoginDetails.UserSettings?,
        @SerializedName("tutorId")
        val tutorID: Int?,
        @SerializedName("experience")
        val experience: Int?,
        @SerializedName("qualification")
        val qualification: String?,
        @SerializedName("premiumStatus")
        val premiumStatus: Int?,
        @SerializedName("premiumExpiry")
        val premiumExpiry: Long?,
        @SerializedName("upgradeToPro")
        val upgradeToPro: UpgradeToProModel?,
        @SerializedName("premiumType")
        val premiumType: String?,
        @SerializedName("isCaretaker")
        val isCaretaker: Int?,
        @SerializedName("userCreatedDate")
        val userCreatedDate: String?,
        @SerializedName("caretakerPermissions")
        var caretakerPermissions: CaretakerPermissionsModel?,
        @SerializedName("studentId")
        val studentID: Int?,
        @SerializedName("course")
        val course: String?,
        @SerializedName("institution")
        val institution: String?,
        @SerializedName("parents")
        val parents: ArrayList<UserBaseModel>?,
        @SerializedName("parentId")
        val parentID: Int?,
        @SerializedName("children")
        val children: ArrayList<StudentBaseModel>?,
        @SerializedName("acceptance")
        val permissionAcceptance: PermissionAcceptance?,
        @SerializedName("guestId")
        val guestID: Int?,
        @SerializedName("token")
        var token: String?,
        @SerializedName("refreshToken")
        var refreshToken: String?,
        @SerializedName("tokenExpiryTime")
        var tokenExpiryTime: String?,
        @SerializedName("notificationCount")
        var notificationCount: Int?,
        @SerializedName("countryList")
        var countryList: ArrayList<CountryResponse>?,
        @SerializedName("appLaunchDeepLink")
        val appLaunchDeepLink: DeeplinkModel?,
)
