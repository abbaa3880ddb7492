package co.valmera.app.data.model.tests

import com.google.gson.annotations.SerializedName

class CreateTestOkModel {

}
