/*
 * Resource is an immutable status triple, and its factories set the fields that fit each status.
 */
package co.valmera.app.ui.base

import app.mvp.Status

/**
 * One state of a load as a screen observes it: loading (optionally with the data shown so far),
 * success with its data, or error with its cause.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    companion object ResourceFactory {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * This error carries no data, so a screen showing it has nothing left to draw.
         */
        fun <T> error(error: Throwable?): Resource<T> = Resource(Status.ERROR, null, error)

        /** An error that still carries the data the request was about. */
        fun <T> error(error: Throwable?, data: T?): Resource<T> = Resource(Status.ERROR, data, error)

        /**
         * The data defaults to null, so loading() with no arguments marks a first load.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
