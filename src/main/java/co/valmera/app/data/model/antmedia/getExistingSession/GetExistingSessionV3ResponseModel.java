/*
 * Has the same fields as the non-v3 rejoin response, existingData and status, parsed into the same
 * ExistingData type; each is null when its key is absent.
 */
package co.valmera.app.data.model.antmedia.getExistingSession;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The v3 response when rejoining a live session that already runs.
 */
public class GetExistingSessionV3ResponseModel extends BaseResponseModel {

    @SerializedName("existingData")
    private ExistingData existingData;
    @SerializedName("status")
    private String status;

    public ExistingData getExistingData() { return existingData; }

    public String getStatus() { return status; }
}
