/*
 * Gson reads the v3 join reply into this class. Unlike the older join model, Data has no room
 * token and carries only the subscription flag.
 */
package co.valmera.app.data.model.hms.v3;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The v3 response to joining a live room.
 */
public class JoinHmsSessionResponseV3 extends BaseResponseModel {

    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    /**
     * Whether the student has bought the course behind the session.
     */
    public static class Data {

        /**
         * Boxed, so a missing key leaves null. Callers must tell null apart from false before
         * unboxing.
         */
        @SerializedName("isStudentSubscribed")
        private Boolean isStudentSubscribed;

        public Boolean getIsStudentSubscribed() { return isStudentSubscribed; }
    }
}
