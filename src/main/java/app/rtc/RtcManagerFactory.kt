/*
 * Holds a ViewModelFactory set by field injection, so it must be injected before use.
 */
package app.rtc

import app.mvp.ViewModelFactory
import javax.inject.Inject

class RtcManagerFactory {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
}
