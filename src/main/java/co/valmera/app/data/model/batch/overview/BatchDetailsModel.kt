package co.valmera.app.data.model.batch.overview

import com.google.gson.annotations.SerializedName

class BatchDetailsModel {


    class LiveCard {

    }
}
