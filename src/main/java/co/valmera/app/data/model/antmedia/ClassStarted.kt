package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class ClassStarted {

}
