/*
 * Maps a tutors response whose enquiryModel key is read as a string.
 */
package co.valmera.app.data.model.caretaker

import com.google.gson.annotations.SerializedName

class GetTutorsModel {
    @SerializedName("enquiryModel")
    var enquiryModel: String? = null
}
