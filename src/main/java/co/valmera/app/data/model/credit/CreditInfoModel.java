/*
 * Response wrapper that Gson fills from the "data" key; getCreditInfo returns that object, or null
 * when the key is absent.
 */
package co.valmera.app.data.model.credit;

import co.valmera.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * What the institute's credits are and how they are spent.
 */
public class CreditInfoModel extends BaseResponseModel {

    @SerializedName("data")
    private CreditInfo creditInfo;

    public CreditInfo getCreditInfo() { return creditInfo; }
}
