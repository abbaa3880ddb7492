package app.event

import app.constants.AppConstants

/**
 * Tells the inline video players in a list to pause, or which row's player may play.
 */
class PlayerEvent(val action: AppConstants.PlayerAction, val position: Int? = null)
