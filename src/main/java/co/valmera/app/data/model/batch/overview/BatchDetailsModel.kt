package co.valmera.app.data.model.batch.overview

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class BatchDetailsModel {


    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class LiveCard {

    }
}
