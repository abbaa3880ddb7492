package co.valmera.app.data.model.batch.settings

import com.google.gson.annotations.SerializedName

class BatchOwner {

}
