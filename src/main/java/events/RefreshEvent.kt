package events

/**
 * Asks the lists on the app-wide bus to reload.
 */
class RefreshEvent(val refresh: Boolean = true)
