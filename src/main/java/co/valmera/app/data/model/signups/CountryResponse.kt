/*
 * Holds one row of the country list: ISO code, name and flag, each null when absent, and isHeader,
 * which is false unless the reply sets it. It extends BaseResponseModel although it describes a
 * single row.
 */
package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CountryResponse : BaseResponseModel() {
    @SerializedName("countryISO")
    var countryISO: String? = null

    @SerializedName("countryname")
    var countryname: String? = null

    @SerializedName("countryFlag")
    var countryFlag: String? = null

    /** A heading row of the country list rather than a country. */
    @SerializedName("isHeader")
    var isHeader: Boolean = false
}
