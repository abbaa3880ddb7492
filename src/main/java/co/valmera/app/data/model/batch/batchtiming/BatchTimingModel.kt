package co.valmera.app.data.model.batch.batchtiming

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class BatchTimingModel {

}
