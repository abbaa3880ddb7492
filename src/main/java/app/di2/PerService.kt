package app.di2

import javax.inject.Scope

/**
 * Scope of ServiceComponent: a component that depends on the singleton AppComponent needs a scope
 * of its own.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerService
