package co.valmera.app.data.model.payments.feerecord

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class FeeRecordInstalment {

}
