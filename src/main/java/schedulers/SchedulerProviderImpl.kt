/*
 * Backs io with RxJava's shared io pool and ui with the Android main thread, so each alias in
 * SchedulerProvider resolves to one of these two.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work on RxJava's io pool, results on the Android main thread.
 */
class SchedulerProviderImpl : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
