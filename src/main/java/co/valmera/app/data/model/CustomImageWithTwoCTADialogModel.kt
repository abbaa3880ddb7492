package co.valmera.app.data.model

import com.google.gson.annotations.SerializedName

class CustomImageWithTwoCTADialogModel {

}
