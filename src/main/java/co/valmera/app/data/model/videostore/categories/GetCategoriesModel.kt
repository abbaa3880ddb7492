package co.valmera.app.data.model.videostore.categories

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=[]
class GetCategoriesModel {

}
