package app.events

/**
 * Asks the screens showing a student's details to reload them.
 */
class StudentRefreshEvent
