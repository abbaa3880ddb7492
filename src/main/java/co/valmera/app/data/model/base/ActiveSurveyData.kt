package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

class ActiveSurveyData {

}
