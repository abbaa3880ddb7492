/*
 * Read-only session-creation data that Gson fills and callers read through getters. The flags
 * isTextAnimationEnabled and isTrial are primitive ints that read 0 when absent. The course ids
 * and remainingTime are boxed and stay null when absent, so unboxing them needs a null check.
 */
package co.valmera.app.data.model.antmedia.createSessionRM;

import com.google.gson.annotations.SerializedName;

/**
 * A created live session: branding, trial flags and the purchase popup shown in class.
 */
public class CreateData {

    @SerializedName("title")
    private String title;
    @SerializedName("appLogo")
    private String appLogo;
    @SerializedName("tutorLogo")
    private String tutorLogo;
    @SerializedName("isTextAnimationEnabled")
    private int isTextAnimationEnabled;
    @SerializedName("isTrial")
    private int isTrial;
    @SerializedName("baseCourseId")
    private Integer baseCourseId;
    @SerializedName("promotedCourseId")
    private Integer promotedCourseId;
    /**
     * SocialLinksWebsite and LivePurchasePopupModel are same-package types, parsed as nested
     * objects and null when their keys are absent.
     */
    @SerializedName("socialLinksWebsite")
    private SocialLinksWebsite socialLinksWebsite;
    @SerializedName("popUpData")
    private LivePurchasePopupModel popUpData;
    @SerializedName("remainingTime")
    private Long remainingTime;

    public String getTitle() { return title; }

    public String getAppLogo() { return appLogo; }

    public String getTutorLogo() { return tutorLogo; }

    /**
     * Returns the flag as an int rather than a boolean; it is 0 when the key was missing.
     */
    public int getIsTextAnimationEnabled() { return isTextAnimationEnabled; }

    public int getIsTrial() { return isTrial; }

    public Integer getBaseCourseId() { return baseCourseId; }

    /**
     * Returns null when no promoted course was sent; assigning it to an int would throw
     * NullPointerException.
     */
    public Integer getPromotedCourseId() { return promotedCourseId; }

    public SocialLinksWebsite getSocialLinksWebsite() { return socialLinksWebsite; }

    public LivePurchasePopupModel getPopUpData() { return popUpData; }

    /**
     * Returns null when remainingTime was absent; unboxing it into a long would throw
     * NullPointerException.
     */
    public Long getRemainingTime() { return remainingTime; }
}
