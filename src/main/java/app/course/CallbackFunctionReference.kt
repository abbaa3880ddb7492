package app.course

import app.presenter.di.CourseContentFragment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource

/**
 * Named function object that forwards resource updates to the fragment's updateResource.
 */
class CallbackFunctionReference(
    private val fragment: CourseContentFragment
) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {
    override fun invoke(p1: Resource<Pair<Boolean, ContentBaseModel>>) {
        fragment.updateResource(p1)
    }
}
