/*
 * Gson body for joining a live session; the constructor fixes every field except the device, which
 * setDeviceInfo replaces, and JoinSessionV3Request passes null there.
 */
package session;

import app.request.DeviceInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The body of a request to join a live session; the device is set after it is built.
 */
public class SessionJoinRequest {

    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("entityName")
    private String entityName;

    @SerializedName("rejoin")
    private Integer rejoin;

    /**
     * A primitive int, so it always has a value, while rejoin and entityName may be null.
     */
    @SerializedName("liveSessionId")
    private int liveSessionId;

    public SessionJoinRequest(DeviceInfo deviceInfo, String entityName, Integer rejoin, int liveSessionId) {
        this.deviceInfo = deviceInfo;
        this.entityName = entityName;
        this.rejoin = rejoin;
        this.liveSessionId = liveSessionId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
