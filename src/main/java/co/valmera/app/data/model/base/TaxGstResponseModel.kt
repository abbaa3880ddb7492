package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TaxGstResponseModel : BaseResponseModel() {

    @SerializedName("data")
    var data: ArrayList<TaxGstModel>? = null
}
