package co.valmera.app.data.model.studentprofile

import com.google.gson.annotations.SerializedName

class Assignment {

}
