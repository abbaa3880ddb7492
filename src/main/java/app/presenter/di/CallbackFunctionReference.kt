package app.presenter.di

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.Resource
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CourseContentFragment.callbackFunction
class CallbackFunctionReference(fragment: Any?) : FunctionReferenceImpl(
        1,
        fragment,
        CourseContentFragment::class.java,
        "callbackFunction",
        "callbackFunction(Lco/valmera/app/ui/base/Resource;)V",
        0
), (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit {
    /**
     * The receiver is the bound fragment; a receiver of any other type throws ClassCastException
     * here.
     */
    fun callbackFunction2(resource: Resource<Pair<Boolean, ContentBaseModel>>) = (receiver as CourseContentFragment).callbackFunction(resource)
    override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel>>) = callbackFunction2(resource)
}
