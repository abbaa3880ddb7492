/*
 * Reads the organization's settings under data into OrgSettings, whose private fields Gson fills
 * and whose getters give read-only access. Every value is a string or a boxed type, so any of them
 * is null when the server omits it. Callers that unbox isInternational, creditsExhausted or
 * safetyNetRetryEnabled into primitives must check for null first, or the unboxing throws.
 */
package co.valmera.app.data.model.splash;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The organization's settings fetched at start; stored whole in the preferences.
 */
public class OrgSettingsResponse extends BaseResponseModel {

    @SerializedName("data")
    private OrgSettings data;

    public OrgSettings getData() {
        return data;
    }

    public static class OrgSettings {

        /**
         * dateTimeStamp and timeFormat are kept as raw strings; nothing here parses them.
         */
        @SerializedName("dateTimeStamp")
        private String dateTimeStamp;

        @SerializedName("timeFormat")
        private String timeFormat;

        @SerializedName("countryCode")
        private String countryCode;

        @SerializedName("countryISO")
        private String countryISO;

        @SerializedName("defaultLanguage")
        private String defaultLanguage;

        /**
         * An Integer flag, not a Boolean, unlike creditsExhausted and safetyNetRetryEnabled.
         */
        @SerializedName("isInternational")
        private Integer isInternational;

        @SerializedName("creditsExhausted")
        private Boolean creditsExhausted;

        /**
         * Null means the reply did not carry this setting, which is different from false.
         */
        @SerializedName("safetyNetRetryEnabled")
        private Boolean safetyNetRetryEnabled;

        @SerializedName("practiceTestTagMsg")
        private String practiceTestTagMsg;

        public String getDateTimeStamp() {
            return dateTimeStamp;
        }

        public String getTimeFormat() {
            return timeFormat;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryISO() {
            return countryISO;
        }

        public String getDefaultLanguage() {
            return defaultLanguage;
        }

        public Integer getIsInternational() {
            return isInternational;
        }

        public Boolean getCreditsExhausted() {
            return creditsExhausted;
        }

        public Boolean getSafetyNetRetryEnabled() {
            return safetyNetRetryEnabled;
        }

        public String getPracticeTestTagMsg() {
            return practiceTestTagMsg;
        }
    }
}
