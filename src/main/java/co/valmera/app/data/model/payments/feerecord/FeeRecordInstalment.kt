package co.valmera.app.data.model.payments.feerecord

import com.google.gson.annotations.SerializedName

class FeeRecordInstalment {

}
