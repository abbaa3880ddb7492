/*
 * Reads two Topic lists, tutorTopics and otherTopics, from data; both start empty, so missing keys
 * give empty lists rather than null.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TopicsModel : BaseResponseModel() {
    @SerializedName("data")
    var topics: Topics = Topics()

    class Topics {
        @SerializedName("tutorTopics")
        var tutorTopics: ArrayList<Topic> = ArrayList()

        @SerializedName("otherTopics")
        var otherTopics: ArrayList<Topic> = ArrayList()
    }
}
