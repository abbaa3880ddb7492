/*
 * UiState is a simpler pair than Resource: a status and data, with no error field.
 */
package co.valmera.app.ui.base

import app.mvp.Status

/**
 * The state of a one-off request as a screen observes it; only success is signalled so far.
 */
data class UiState<out T>(val status: Status, val data: T?) {

    companion object {
        /**
         * Data may be null even on success.
         */
        fun <T> success(data: T?): UiState<T> = UiState(Status.SUCCESS, data)
    }
}
