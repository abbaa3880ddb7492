package app.resources.ui

import io.reactivex.subjects.PublishSubject

/**
 * Each call returns a new instance from PublishSubject.create().
 */
object DisposableFactory : () -> PublishSubject<String?> {
    override fun invoke(): PublishSubject<String?> {
        return PublishSubject.create()
    }
}
