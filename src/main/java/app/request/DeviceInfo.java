/*
 * Gson model of three string fields with plain getters and setters; any field never set stays
 * null.
 */
package app.request;

import com.google.gson.annotations.SerializedName;

/**
 * The device a live session is joined from, sent with the join and create requests.
 */
public class DeviceInfo {

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("platform")
    private String platform;

    @SerializedName("osVersion")
    private String osVersion;

    public String getDeviceName() { return deviceName; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public String getPlatform() { return platform; }

    public void setPlatform(String platform) { this.platform = platform; }

    public String getOsVersion() { return osVersion; }

    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
}
