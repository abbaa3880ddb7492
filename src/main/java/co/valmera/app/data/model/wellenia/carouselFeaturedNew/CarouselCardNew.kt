package co.valmera.app.data.model.wellenia.carouselFeaturedNew

import com.google.gson.annotations.SerializedName

class CarouselCardNew {

}
