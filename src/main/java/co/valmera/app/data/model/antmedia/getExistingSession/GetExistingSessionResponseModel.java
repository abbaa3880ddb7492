/*
 * Wraps existingData and a status string over the shared response base. The v3 response class has
 * the same two fields, so both parse into the same ExistingData type.
 */
package co.valmera.app.data.model.antmedia.getExistingSession;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The response when rejoining a live session that already runs.
 */
public class GetExistingSessionResponseModel extends BaseResponseModel {

    @SerializedName("existingData")
    private ExistingData existingData;
    @SerializedName("status")
    private String status;

    public ExistingData getExistingData() { return existingData; }

    public String getStatus() { return status; }
}
