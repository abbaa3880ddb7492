package co.valmera.app.data.model.days

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// TODO-DRAFT callers=2 methods=[] ctors=[]
@Parcelize
data class DayV2(

) : Parcelable
