/*
 * Gson fills these from the test instructions JSON; duration and numberOfQuestions are primitives,
 * so absent keys read as 0.
 */
package co.valmera.app.data.model.cms.test

import co.valmera.app.data.model.cms.base.SectionBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A test's instructions as the test server returns them: its name, duration in minutes, number of
 * questions, the instructions' text and its sections.
 */
class TestInstructions {
    @SerializedName("name")
    var name: String? = null

    /**
     * A duration of 90 means an hour and a half.
     */
    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("numberOfQuestions")
    var numberOfQuestions: Int = 0

    @SerializedName("instructions")
    var instructions: String? = null

    /**
     * Null when the sections key is absent.
     */
    @SerializedName("sections")
    var sections: ArrayList<SectionBaseModel>? = null
}
