package co.valmera.app.data.model.credit

import com.google.gson.annotations.SerializedName

class CreditInfo {


    class CreditInfoItem {

    }
}
