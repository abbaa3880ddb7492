/*
 * Adds createData and a status string to the shared response base. Both are private, set by Gson,
 * read through getters, and null when their keys are absent.
 */
package co.valmera.app.data.model.antmedia.createSessionRM;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The response to creating a live session on the older stack.
 */
public class CreateOVLiveSessionResponseModel extends BaseResponseModel {

    @SerializedName("createData")
    private CreateData createData;
    @SerializedName("status")
    private String status;

    public CreateData getCreateData() { return createData; }

    public String getStatus() { return status; }
}
