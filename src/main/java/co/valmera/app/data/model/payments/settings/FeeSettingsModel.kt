package co.valmera.app.data.model.payments.settings

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class FeeSettingsModel {

}
