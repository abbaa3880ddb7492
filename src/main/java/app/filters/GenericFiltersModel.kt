/*
 * Gson maps the response's "data" object to data and its "list" array to GenericFilterModel
 * entries; each field stays null when the JSON lacks it.
 */
package app.filters

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GenericFiltersModel : BaseResponseModel() {
    @SerializedName("data")
    var data: ListDataModel? = null

    override fun toString(): String {
        return "GenericFiltersModel(data=$data)"
    }

    class ListDataModel(
        @SerializedName("list")
        var list: ArrayList<GenericFilterModel>? = null
    ) {

        override fun toString(): String {
            return "ListDataModel(data=$list)"
        }
    }

}
