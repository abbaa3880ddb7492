/*
 * Counts of students per grade, read from keys A to F, each 0 when absent. getGradeValues and
 * COLORS share one order, so index i of the list pairs with COLORS.values()[i].
 */
package co.valmera.app.data.model.tests.stats

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * How many students of a test got each grade, A to F.
 */
class TestGrades {
    @SerializedName("A")
    var a: Float = 0f

    @SerializedName("B")
    var b: Float = 0f

    @SerializedName("C")
    var c: Float = 0f

    @SerializedName("D")
    var d: Float = 0f

    @SerializedName("E")
    var e: Float = 0f

    @SerializedName("F")
    var f: Float = 0f

    /**
     * The chart colour of each grade, in grade order.
     */
    enum class COLORS(val value: String) {
        /**
         * Entry order must stay A to F to line up with getGradeValues.
         */
        A("#2E7D32"), B("#7CB342"), C("#FBC02D"), D("#FB8C00"), E("#E53935"), F("#8E24AA")
    }

    /**
     * With a=4, b=2 and the rest 0, the list is [4.0, 2.0, 0.0, 0.0, 0.0, 0.0].
     */
    companion object {
        /**
         * The counts in grade order, as the pie chart takes them.
         */
        @JvmStatic
        fun getGradeValues(grades: TestGrades): ArrayList<Float> =
            arrayListOf(grades.a, grades.b, grades.c, grades.d, grades.e, grades.f)
    }
}
