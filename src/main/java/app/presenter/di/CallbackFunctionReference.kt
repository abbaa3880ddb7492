/*
 * Adapts a receiver into a function of a resource. invoke forwards to callbackFunction2, which
 * casts the receiver to CourseContentFragment only at call time, so a wrong receiver fails then,
 * not at construction.
 */
package app.presenter.di

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource

// Bound reference to CourseContentFragment.updateResource
class CallbackFunctionReference(private val receiver: Any?) : (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {
    fun callbackFunction2(resource: Resource<Pair<Boolean, ContentBaseModel>>) = (receiver as CourseContentFragment).updateResource(resource)
    override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel>>) = callbackFunction2(resource)
}
