package co.valmera.app.data.model.wellenia.courseIn

import com.google.gson.annotations.SerializedName

class CategoryDataModel {

}
