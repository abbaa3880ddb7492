/*
 * Maps one test section; an absent numberOfQuestions reads as 0.
 */
package co.valmera.app.data.model.cms.base

import com.google.gson.annotations.SerializedName

/**
 * One section of a test and how many questions it has.
 */
class SectionBaseModel {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("numberOfQuestions")
    var numberOfQuestions: Int = 0
}
