package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=2 methods=[] ctors=[]
class CreditInfo {


    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class CreditInfoItem {

    }
}
