/*
 * Retrofit asks get about every service method. The factory declines non-LiveData types, demands
 * LiveData<ApiResult<T>>, and gives Retrofit T as the response type, so the converter parses the
 * body as T. adapt then wraps the Call in a LiveData that enqueues it once and posts either
 * Success or Error.
 */
package co.valmera.app.data.network.retrofit

import androidx.lifecycle.LiveData
import app.payment.di.toRetrofitErrorOrNull
import app.payment.di.toRetrofitException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapts calls declared as LiveData<ApiResult<T>>: the request starts when the LiveData first
 * becomes active and posts one ApiResult.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        // LiveData<ApiResult<User>> passes, with User as the response type; LiveData<User> throws
        // IllegalArgumentException with the message below.
        require(getRawType(resultType) == ApiResult::class.java && resultType is ParameterizedType) {
            "LiveData calls must return LiveData<ApiResult<T>>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resultType), retrofit)
    }

    private class LiveDataCallAdapter<T>(
        private val responseType: Type,
        private val retrofit: Retrofit
    ) : CallAdapter<T, LiveData<ApiResult<T>>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): LiveData<ApiResult<T>> = object : LiveData<ApiResult<T>>() {
            // onActive runs again whenever observers come back after all had left. This flag keeps
            // it to one request, and later observers get the posted result again.
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        val error = response.toRetrofitErrorOrNull(retrofit)
                        // Success may hold null when the response has no body, such as a 204,
                        // because the erased cast does not throw.
                        @Suppress("UNCHECKED_CAST")
                        postValue(if (error != null) ApiResult.Error(error) else ApiResult.Success(response.body() as T))
                    }

                    // Reached on I/O failure, on cancellation, or when the converter could not
                    // parse a body; either way, each call posts exactly once.
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(ApiResult.Error(t.toRetrofitException(retrofit)))
                    }
                })
            }
        }
    }
}
