package app.course

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource

/**
 * Named function object that forwards resource updates to the fragment's callbackFunction.
 */
class CallbackFunctionReference(
    private val fragment: CourseOverviewFragment
) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {
    override fun invoke(p1: Resource<Pair<Boolean, ContentBaseModel>>) {
        fragment.callbackFunction(p1)
    }
}
