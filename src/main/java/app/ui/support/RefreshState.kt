/*
 * Holds two app-wide boolean StateFlows, both false at start, that any holder can set and any
 * collector can observe.
 */
package app.ui.support

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Marks a reload of the user's or the organisation's details as still owed; the home screen's
 * view model clears each mark once that reload succeeds.
 */
object RefreshState {
    val userDetailsRefreshPending = MutableStateFlow(false)
    val orgDetailsRefreshPending = MutableStateFlow(false)
}
