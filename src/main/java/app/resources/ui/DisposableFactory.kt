package app.resources.ui

import io.reactivex.subjects.PublishSubject as a_2

/**
 * Each call returns a new instance from a_2.create().
 */
object DisposableFactory : () -> a_2<String?> {
    override fun invoke(): a_2<String?> {
        return a_2.create()
    }
}
