/*
 * Gson maps the session-details reply into this class and its nested Data, with a separate status
 * string beside data. Data holds the title and two logo addresses, a trial flag, two course ids,
 * social links, the purchase popup and a remaining time. The getters return the parsed values as
 * they are; nothing is computed here.
 */
package co.valmera.app.data.model.liveClasses;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.antmedia.createSessionRM.LivePurchasePopupModel;
import co.valmera.app.data.model.antmedia.createSessionRM.SocialLinksWebsite;
import com.google.gson.annotations.SerializedName;

/**
 * The details of a live session a student joins.
 */
public class GetLiveSessionDetailsResponse extends BaseResponseModel {

    @SerializedName("data")
    private Data data;
    @SerializedName("status")
    private String status;

    public Data getData() { return data; }

    public String getStatus() { return status; }

    /**
     * The session details: branding, trial flags and the purchase popup.
     */
    public static class Data {

        /**
         * A primitive int, so a missing key reads as 0. isTrial below is boxed and reads as null
         * instead.
         */
        @SerializedName("isTextAnimation")
        private int isTextAnimation;
        @SerializedName("title")
        private String title;
        @SerializedName("appLogo")
        private String appLogo;
        @SerializedName("tutorLogo")
        private String tutorLogo;
        @SerializedName("isTrial")
        private Integer isTrial;
        /**
         * baseCourseId and promotedCourseId are separate nullable ids, and either may be missing
         * on its own.
         */
        @SerializedName("baseCourseId")
        private Integer baseCourseId;
        @SerializedName("promotedCourseId")
        private Integer promotedCourseId;
        @SerializedName("socialLinksWebsite")
        private SocialLinksWebsite socialLinksWebsite;
        @SerializedName("popUpData")
        private LivePurchasePopupModel popUpData;
        /**
         * Boxed Long, null when the key is absent, so check it before unboxing.
         */
        @SerializedName("remainingTime")
        private Long remainingTime;

        public int getIsTextAnimation() { return isTextAnimation; }

        public String getTitle() { return title; }

        public String getAppLogo() { return appLogo; }

        public String getTutorLogo() { return tutorLogo; }

        public Integer getIsTrial() { return isTrial; }

        public Integer getBaseCourseId() { return baseCourseId; }

        public Integer getPromotedCourseId() { return promotedCourseId; }

        public SocialLinksWebsite getSocialLinksWebsite() { return socialLinksWebsite; }

        public LivePurchasePopupModel getPopUpData() { return popUpData; }

        public Long getRemainingTime() { return remainingTime; }
    }
}
