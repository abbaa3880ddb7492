package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

class BelvaLorTextModel {

}
