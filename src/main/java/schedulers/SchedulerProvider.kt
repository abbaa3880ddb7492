/*
 * Supplies the two RxJava schedulers presenters use, io for work and ui for results; every alias
 * method defaults to one of them, so implementations override only io and ui.
 */
package schedulers

import io.reactivex.Scheduler

/**
 * The schedulers presenters subscribe on (io) and observe on (ui). The *Thread and *Scheduler
 * names are the same two schedulers under the names some callers use.
 */
interface SchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler

    fun ioThread(): Scheduler = io()

    fun uiThread(): Scheduler = ui()

    fun ioScheduler(): Scheduler = io()

    fun uiScheduler(): Scheduler = ui()
}
