/*
 * Gson reads the create-session reply. The session data sits under createData, not data, and
 * status is a separate string; each is null when absent.
 */
package co.valmera.app.data.model.liveClasses;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData;
import com.google.gson.annotations.SerializedName;

/**
 * The response to creating a live session.
 */
public class CreateLiveSessionResponseModel extends BaseResponseModel {

    @SerializedName("createData")
    private CreateData createData;
    @SerializedName("status")
    private String status;

    public CreateData getCreateData() { return createData; }

    public String getStatus() { return status; }
}
