package app.mvp

import co.valmera.app.data.network.retrofit.RetrofitException

/**
 * Extends Error, not Exception, so catch (e: Exception) blocks do not catch it. The cause may be
 * null.
 */
class ErrorResponse(val retrofitException: RetrofitException?) : Error(retrofitException){

    /** The API error itself (its code and message), as the screens read it. */
    val error: RetrofitException? = retrofitException
}
