/*
 * Gson fills the organization's settings from the org details reply, and callers read them as
 * feature switches, update data and branding. Flags typed Int default to 0 when their key is
 * missing, while Int? flags stay null. A missing key therefore reads as 0 for one kind and as
 * unset for the other, and callers must handle null for the second kind. The drawer option and
 * toolbar item lists are nullable, but elmeRaDataList starts as an empty list.
 */
package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.ToolbarItem
import co.valmera.app.data.model.drawer.DrawerOptionsModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The organization's settings as the org details call returns them. The Int flags hold
 * AppConstants YES/NO values.
 */
class OrganizationDetails {

    /**
     * Nullable, so a reply without orgId leaves null, not 0.
     */
    @SerializedName("orgId")
    var orgId: Int? = null

    @SerializedName("orgCode")
    var orgCode: String? = null

    @SerializedName("buildType")
    var buildType: Int? = null

    @SerializedName("countryISO")
    var countryISO: String? = null

    @SerializedName("appUrl")
    var appUrl: String? = null

    @SerializedName("appIconUrl")
    var appIconUrl: String? = null

    @SerializedName("orgName")
    var orgName: String? = null

    @SerializedName("apkURL")
    var apkURL: String? = null

    /**
     * Kept as text, so any version comparison happens in the caller.
     */
    @SerializedName("latestApkVersion")
    var latestApkVersion: String? = null

    /**
     * A non-null Int, so a missing key leaves 0.
     */
    @SerializedName("isForceUpdateAPKEnabled")
    var isForceUpdateAPKEnabled: Int = 0

    @SerializedName("drawerOptions")
    var drawerOptions: ArrayList<DrawerOptionsModel>? = null

    /**
     * Starts empty, but its entries may be null, and an explicit null in the reply replaces the
     * empty list despite the non-null type.
     */
    @SerializedName("elmeRaDataList")
    var elmeRaDataList: List<ElmeRaData?> = ArrayList()

    @SerializedName("toolbarItems")
    var toolbarItems: ArrayList<ToolbarItem>? = null

    /**
     * The property name starts with is, so Java callers see the getter isVoiceNotes() and the
     * setter setVoiceNotes().
     */
    @SerializedName("isVoiceNotes")
    var isVoiceNotes: Int = 0

    /** YES when videos and live classes show the organization's watermark image. */
    @SerializedName("isWatermarkImg")
    var isWatermarkImg: Int? = null

    @SerializedName("waterMarkUrl")
    var waterMarkUrl: String? = null

    /**
     * A non-null Int that defaults to 0; the Java getter keeps the name isNotificationPanel().
     */
    @SerializedName("isNotificationPanel")
    var isNotificationPanel: Int = 0

    @SerializedName("isShareOnFacebookVisible")
    var isShareOnFacebookVisible: Int? = null

    @SerializedName("isInternational")
    var isInternational: Int? = null

    /**
     * A non-null Int, so a missing key leaves 0.
     */
    @SerializedName("toShowCategorySelection")
    var toShowCategorySelection: Int = 0

    /** A TriState: yes leaves category and course out of the batch form. */
    @SerializedName("hideCategoryAndCourse")
    var hideCategoryAndCourse: Int? = null

    @SerializedName("isGenericShare")
    var isGenericShare: Int? = null

    @SerializedName("isBatchVideoUploadEnabled")
    var isBatchVideoUploadEnabled: Int? = null

    /**
     * Without this annotation, a property starting with is would give Java callers the getter
     * isResourcesFeature(). The annotation renames it to getIsResourcesFeature().
     */
    @get:JvmName("getIsResourcesFeature")
    @SerializedName("isResourcesFeature")
    var isResourcesFeature: Int = 0

    /**
     * A non-null Int, so a reply without the key leaves 0.
     */
    @SerializedName("isWebSocketEnabled")
    var isWebSocketEnabled: Int = 0

    /** Live-class participant lists split into purchased and demo tabs. */
    @SerializedName("isLiveClassShareEnabled")
    var isLiveClassShareEnabled: Int? = null

    /** Live sessions of courses run on the MM service (v3 session calls). */
    @SerializedName("mmServiceEnabledOnCourses")
    var mmServiceEnabledOnCourses: Int? = null

    /**
     * Nullable like most later flags, so a missing key gives null rather than 0.
     */
    @SerializedName("initSocketOnLoad")
    var initSocketOnLoad: Int? = null

    @SerializedName("surveyEnabled")
    var surveyEnabled: Int? = null

    @SerializedName("showTCAcceptedDialog")
    var showTCAcceptedDialog: Int? = null

    @SerializedName("isSmsCostEnabled")
    var isSmsCostEnabled: Int? = null

    @SerializedName("isWalletEnabled")
    var isWalletEnabled: Int? = null

    /** YES when batches keep an offline class routine in place of batch timings and a course. */
    @SerializedName("isClassRoutineEnabled")
    var isClassRoutineEnabled: Int? = null

    /** YES when the organization builds its batch tests itself (DIY) rather than importing them. */
    @SerializedName("isDiyBatch")
    var isDiyBatch: Int? = null

    /** YES when tutors may not add faculty to a batch. */
    @SerializedName("isFacultyAddDisabled")
    var isFacultyAddDisabled: Int? = null

    /** The help and support call to action that the recharge screen can open instead. */
    @SerializedName("helpAndSupport")
    var helpAndSupport: CTAModel? = null
}
