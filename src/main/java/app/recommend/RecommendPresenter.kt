/*
 * Presenter contract for sending a course recommendation with a title, message, SMS flag and
 * student list.
 */
package app.recommend

import app.mvp.MvpPresenter
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser

interface RecommendPresenter<V : RecommendView> : MvpPresenter<V> {
    fun sendRecommendation(
        courseId: Int,
        title: String,
        text: String,
        sendSms: Boolean,
        studentList: ArrayList<RecommendUser>?
    )
}
