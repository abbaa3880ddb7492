/*
 * Wraps an untyped receiver as a function value; invoke and invokeCallback both cast it to
 * LiveStreamFragment, so any other receiver makes each call fail with a ClassCastException.
 */
package app.injection.generated

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource

/**
 * Function reference to [LiveStreamFragment.handleTestResource] on the given receiver.
 */
class ResourceCallbackReference(
    private val receiver: Any
) : Function1<Resource<Pair<Boolean, ContentBaseModel>>, Unit> {

    override fun invoke(
        resource: Resource<Pair<Boolean, ContentBaseModel>>
    ) = invokeCallback(resource)

    fun invokeCallback(
        resource: Resource<Pair<Boolean, ContentBaseModel>>
    ) {
        (receiver as LiveStreamFragment).handleTestResource(resource)
    }
}
