package co.valmera.app.data.model.liveClasses

/**
 * A suggested session's details; the screen receives it whole.
 */
class SessionDataModel
