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

    @SerializedName("apkURL")
    var apkURL: String? = null

    @SerializedName("latestApkVersion")
    var latestApkVersion: String? = null

    @SerializedName("isForceUpdateAPKEnabled")
    var isForceUpdateAPKEnabled: Int = 0

    @SerializedName("drawerOptions")
    var drawerOptions: ArrayList<DrawerOptionsModel>? = null

    @SerializedName("elmeRaDataList")
    var elmeRaDataList: List<ElmeRaData?> = ArrayList()

    @SerializedName("toolbarItems")
    var toolbarItems: ArrayList<ToolbarItem>? = null

    @SerializedName("isVoiceNotes")
    var isVoiceNotes: Int = 0

    @SerializedName("isNotificationPanel")
    var isNotificationPanel: Int = 0

    @SerializedName("toShowCategorySelection")
    var toShowCategorySelection: Int = 0

    @SerializedName("isGenericShare")
    var isGenericShare: Int? = null

    @get:JvmName("getIsResourcesFeature")
    @SerializedName("isResourcesFeature")
    var isResourcesFeature: Int = 0

    @SerializedName("isWebSocketEnabled")
    var isWebSocketEnabled: Int = 0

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

    /** The help and support call to action that the recharge screen can open instead. */
    @SerializedName("helpAndSupport")
    var helpAndSupport: CTAModel? = null
}
