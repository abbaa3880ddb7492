/*
 * Holds one filter key; it is Parcelable through @Parcelize so it can go inside a parcelled
 * SubTabs.
 */
package co.valmera.app.data.model.studentprofile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SubTabFilter(
    @SerializedName("key")
    var key: String? = null
) : Parcelable
