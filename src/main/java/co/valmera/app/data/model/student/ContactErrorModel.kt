package co.valmera.app.data.model.student

import com.google.gson.annotations.SerializedName

class ContactErrorModel {

}
