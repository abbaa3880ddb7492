package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

class FeedbackOptionsModel {

}
