package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=1 methods=[] ctors=[]
class CarouselFeaturedCardContentModel {

}
