/*
 * Gson fills this from a homework reply's data. homework stays null and the student count 0 when
 * their keys are missing.
 */
package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * A page of homework items and how many students the batch has.
 */
class HomeworkList {
    @SerializedName("homework")
    var homework: ArrayList<HomeworkDateItem>? = null

    @SerializedName("totalStudentsInBatch")
    var totalStudentsInBatch: Int = 0
}
