package co.valmera.app.data.model.batch.batchtiming

import com.google.gson.annotations.SerializedName

class BatchTimingModel {

}
