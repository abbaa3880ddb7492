/*
 * Sealed with out variance, so Error, an ApiResult<Nothing>, fits any ApiResult<T>, and a when
 * over both cases needs no else branch.
 */
package co.valmera.app.data.network.retrofit

/**
 * What a LiveData-returning API call posts: the parsed body, or the error it failed with.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val exception: RetrofitException) : ApiResult<Nothing>()
}
