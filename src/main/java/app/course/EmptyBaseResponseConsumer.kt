/*
 * Shared no-op callback that accepts a BaseResponseModel and ignores it.
 */
package app.course

import co.valmera.app.data.model.base.BaseResponseModel

object EmptyBaseResponseConsumer : (BaseResponseModel) -> Unit {
    override fun invoke(it: BaseResponseModel) = Unit
}
