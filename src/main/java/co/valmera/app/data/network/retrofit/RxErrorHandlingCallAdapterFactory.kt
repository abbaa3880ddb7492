/*
 * Reactive Retrofit calls get an error path that maps every failure through toRetrofitException
 * before subscribers see it. The factory first asks the stock RxJava 2 factory for an adapter.
 * When it gets one, it wraps that adapter. The wrapper keeps the delegate's response type and lets
 * values pass untouched. Only the terminal error of whichever Rx type the delegate built is
 * replaced.
 */
package co.valmera.app.data.network.retrofit

import app.payment.di.toRetrofitException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * RxJava 2 call adapters whose errors reach subscribers as RetrofitException, so presenters can
 * read the status and the server's message.
 */
class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    private val original = RxJava2CallAdapterFactory.create()

    /**
     * Returns null when the stock factory cannot adapt the return type, for example a plain Call,
     * so Retrofit moves on to the next registered factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(retrofit, wrapped)
    }

    private class RxCallAdapterWrapper(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = wrapped.responseType()

        override fun adapt(call: Call<Any>): Any {
            val map = { t: Throwable -> t.toRetrofitException(retrofit) }
            // Each of the five Rx types needs its own branch because each has its own
            // onErrorResumeNext and error factory. Any other result is passed back unchanged, with
            // errors as they were.
            return when (val result = wrapped.adapt(call)) {
                is Observable<*> -> result.onErrorResumeNext { t: Throwable -> Observable.error(map(t)) }
                is Single<*> -> result.onErrorResumeNext { t: Throwable -> Single.error(map(t)) }
                is Maybe<*> -> result.onErrorResumeNext { t: Throwable -> Maybe.error(map(t)) }
                is Flowable<*> -> result.onErrorResumeNext { t: Throwable -> Flowable.error(map(t)) }
                is Completable -> result.onErrorResumeNext { t: Throwable -> Completable.error(map(t)) }
                else -> result
            }
        }
    }

    companion object {
        /**
         * With the constructor private, this is the only way to build the factory.
         */
        fun create(): CallAdapter.Factory = RxErrorHandlingCallAdapterFactory()
    }
}
