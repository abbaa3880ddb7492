package co.valmera.app.data.model.days

import com.google.gson.annotations.SerializedName

class Day {

}
