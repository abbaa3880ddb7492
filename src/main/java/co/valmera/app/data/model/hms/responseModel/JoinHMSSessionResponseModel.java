/*
 * Gson maps a join-room reply onto this class. The top-level data object becomes Data, which
 * carries the subscription flag and the room token.
 */
package co.valmera.app.data.model.hms.responseModel;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The response to joining a live room.
 */
public class JoinHMSSessionResponseModel extends BaseResponseModel {

    /**
     * Null when the reply has no data object, so callers check it before calling
     * getData().getToken().
     */
    @SerializedName("data")
    private Data data;

    public Data getData() { return data; }

    /**
     * Whether the student has bought the course behind the session.
     */
    public static class Data {

        /**
         * A primitive boolean, so a reply without this key reads as false. The v3 model keeps the
         * flag boxed instead.
         */
        @SerializedName("isStudentSubscribed")
        private boolean isStudentSubscribed;

        /** The auth token of the class's room on the live-video service. */
        @SerializedName("token")
        private String token;

        public boolean getIsStudentSubscribed() { return isStudentSubscribed; }

        public String getToken() { return token; }
    }
}
