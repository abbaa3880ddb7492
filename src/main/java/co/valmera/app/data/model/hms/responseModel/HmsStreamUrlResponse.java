/*
 * Response whose "data" key is a plain string rather than an object; getData returns it, or null
 * when absent.
 */
package co.valmera.app.data.model.hms.responseModel;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The HLS stream url of a live room.
 */
public class HmsStreamUrlResponse extends BaseResponseModel {

    @SerializedName("data")
    private String data;

    public String getData() { return data; }
}
