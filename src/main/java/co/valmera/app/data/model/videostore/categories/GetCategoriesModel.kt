package co.valmera.app.data.model.videostore.categories

import com.google.gson.annotations.SerializedName

class GetCategoriesModel {

}
