package app.resources.ui

import bx.a_2

/**
 * Each call returns a new instance from a_2.d().
 */
object DisposableFactory : () -> a_2<String?> {
    override fun invoke(): a_2<String?> {
        return a_2.d()
    }
}
